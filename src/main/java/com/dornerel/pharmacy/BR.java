/*
 * Maps each name in a fixed list to an int id, one public static final field per name, with no
 * methods, no constructors of its own and no mutable state. The ids follow the code-point order of
 * the names as listed: capitalized names first, then an underscore name, then lowercase names,
 * each field one higher than the field before. Two fields step outside that count: _all takes 0
 * although it is listed fifth, and skipVisibility sits among the s names with a value far above
 * its neighbours. Callers get an id by naming the field, and nothing here assigns, checks or looks
 * up ids at run time.
 */
package com.dornerel.pharmacy;

/**
 * Holds one int id per name. Every value from 0 through 1931 appears exactly once, and
 * skipVisibility takes 1948, its id in the shared numbering. Each field is a
 * compile-time constant, so any class that reads one keeps the number itself rather than a link to
 * this field. Changing a value here without recompiling every user leaves those users on the old
 * number, and then two names can end up matching the same id.
 */
public class BR {
  /**
   * The ids begin at 1 with the four names that open with a capital letter. Capitals run from 65
   * to 90 in code-point order and lowercase letters from 97 to 122, so FeatureFlag,
   * FlipItemClickListener, UiModel and WeeklySavingItemClickListener come before every lowercase
   * name. FeatureFlag gets the lower id of the first pair at the second character, where 'e' (101)
   * is below 'l' (108). Sorting the names with String.compareTo, which compares UTF-16 code units,
   * gives the same order as this listing.
   */
  public static final int FeatureFlag = 1;
  
  public static final int FlipItemClickListener = 2;
  
  /**
   * UiModel (3) and the lowercase uiModel (1835) are two distinct fields because Java identifiers
   * are case-sensitive, and their ids are 1832 apart. Code that turns a textual name into one of
   * these ids has to compare names with case intact; a case-blind match such as equalsIgnoreCase
   * would treat the two as one name and could return either id.
   */
  public static final int UiModel = 3;
  
  /**
   * WeeklySavingItemClickListener takes 4, the last of the capitalized block, because 'W' (87) is
   * the highest leading capital among the four. The lowercase names then continue from 5 with
   * acceptanceMessage; _all, listed between the two, does not use a position in that run because
   * its value is 0.
   */
  public static final int WeeklySavingItemClickListener = 4;
  
  /**
   * _all is listed where its leading underscore (95) puts it, after every capital (65 to 90) and
   * before every lowercase letter (97 to 122), yet it holds 0 rather than 5. Its value equals the
   * default of an int field or array element that was never assigned, so code that reads a 0
   * cannot tell this id from an unset slot unless it tracks that fact separately.
   */
  public static final int _all = 0;
  
  /**
   * acceptanceMessage resumes the count at 5, directly above WeeklySavingItemClickListener's 4.
   * From here each field is one above the field listed before it until skipVisibility, so an id
   * can be found by counting a field's place in the listing, starting from FeatureFlag at 1 and
   * leaving out _all: acceptanceMessage is the fifth name counted that way.
   */
  public static final int acceptanceMessage = 5;
  
  public static final int accessibilityListener = 6;
  
  /**
   * account (7) comes ahead of accountBanner (8), accountCount (9) and the other account-prefixed
   * names up to accountSettingsInfo (13): when one name is a prefix of another, the shorter one
   * runs out first and so sorts first. The group stays unbroken because no name outside it can
   * fall between two strings that both begin with 'account'.
   */
  public static final int account = 7;
  
  public static final int accountBanner = 8;
  
  public static final int accountCount = 9;
  
  public static final int accountForAction = 10;
  
  public static final int accountList = 11;
  
  public static final int accountNumber = 12;
  
  public static final int accountSettingsInfo = 13;
  
  /**
   * acctSelected (14) follows the whole account group instead of joining it, because names are
   * placed at their first differing character: at the fourth position the 'o' (111) of 'acco' is
   * below the 't' (116) of 'acct'. Once that character differs, the length and later letters of
   * either name play no part.
   */
  public static final int acctSelected = 14;
  
  public static final int achAvailable = 15;
  
  public static final int actionBarColor = 16;
  
  public static final int actionBtnSpannableText = 17;
  
  public static final int actionBtnText = 18;
  
  public static final int actionSearch = 19;
  
  /**
   * activeBasketList (20) and activeBasketModel (21) come before activity (22) even though
   * activity is the shorter name: the sixth characters, 'e' (101) and 'i' (105), already differ,
   * so the prefix rule does not apply. actionSearch (19) sits before all three because the 'o' of
   * 'actio' is below the 'v' of 'activ'.
   */
  public static final int activeBasketList = 20;
  
  public static final int activeBasketModel = 21;
  
  public static final int activity = 22;
  
  public static final int activityViewModel = 23;
  
  public static final int adapter = 24;
  
  public static final int addManualItemSearchQuery = 25;
  
  public static final int addOrEditAddressADAString = 26;
  
  public static final int addOrEditAddressString = 27;
  
  public static final int addRecommendationListener = 28;
  
  public static final int addTempProgress = 29;
  
  public static final int addToOrderProductItems = 30;
  
  /**
   * addUpdateBtnLabel (31) precedes addedToProductList (32) because after the shared 'add' the
   * capital 'U' (85) is below the lowercase 'e' (101). The same capital-first rule separates names
   * that a case-blind reader would group, so where a new name lands has to be worked out by code
   * point rather than by dictionary habit.
   */
  public static final int addUpdateBtnLabel = 31;
  
  public static final int addedToProductList = 32;
  
  public static final int additionalCharges = 33;
  
  /**
   * address (34) starts the group of address-prefixed names. Digits sort below every letter, so
   * address1Error, address1ErrorMessage, address2Error and address2ErrorMessage take 35 to 38
   * before addressBookButtonText at 39, even though 'B' is the lowest capital used after the
   * prefix.
   */
  public static final int address = 34;
  
  /**
   * address1Error (35) and address2Error (37) are not neighbours, because address1ErrorMessage
   * extends address1Error and sorts straight after it at 36. A name such as address1ErrorText
   * would sort after address1ErrorMessage ('T' above 'M') but before address2Error ('1' below
   * '2'); it would take 37 and move address2Error to 38, along with every later id.
   */
  public static final int address1Error = 35;
  
  public static final int address1ErrorMessage = 36;
  
  public static final int address2Error = 37;
  
  public static final int address2ErrorMessage = 38;
  
  public static final int addressBookButtonText = 39;
  
  public static final int addressContentDescription = 40;
  
  public static final int addressFirstLine = 41;
  
  public static final int addressInfoErrorStatus = 42;
  
  public static final int addressList = 43;
  
  public static final int addressObject = 44;
  
  public static final int addressSecondLine = 45;
  
  public static final int addressSelectedCrossBanner = 46;
  
  public static final int addressText = 47;
  
  public static final int addressToDisplay = 48;
  
  public static final int addressToDisplayAdaText = 49;
  
  public static final int addressType = 50;
  
  public static final int addressVisible = 51;
  
  public static final int adobeGoogleAdOnSearch = 52;
  
  public static final int adobeKeys = 53;
  
  public static final int adobePDPRedesign = 54;
  
  public static final int adobeRevampShopTag = 55;
  
  public static final int adobeSelectWeightCta = 56;
  
  public static final int aemApiFailed = 57;
  
  public static final int aemCategoryUiModel = 58;
  
  public static final int aemLandingPageViewModel = 59;
  
  public static final int aemZoneUiModel = 60;
  
  public static final int aisleData = 61;
  
  /**
   * aisleData2 (62) lies between aisleData (61) and aisleInfo (63). aisleData comes first because
   * it is a prefix of aisleData2; aisleData2 comes before aisleInfo because the two already differ
   * at the sixth character, where 'D' (68) is below 'I' (73), so the trailing digit plays no part
   * in that comparison.
   */
  public static final int aisleData2 = 62;
  
  public static final int aisleInfo = 63;
  
  public static final int aisleLocation = 64;
  
  public static final int aisleNumber = 65;
  
  public static final int aisleUiData = 66;
  
  public static final int alertIcon = 67;
  
  public static final int alertMessage = 68;
  
  public static final int alertMessageContentDescription = 69;
  
  public static final int allCollapsed = 70;
  
  public static final int allCouponsHeaderData = 71;
  
  public static final int allCouponsLoadingState = 72;
  
  public static final int allDealsViewModel = 73;
  
  public static final int allExpanded = 74;
  
  public static final int allFieldsValidated = 75;
  
  public static final int allGamesLoadingState = 76;
  
  public static final int altPersonInfoAvailable = 77;
  
  public static final int altPickUpVisibility = 78;
  
  public static final int altPickupPersonUiState = 79;
  
  public static final int announcePickupInstructionHeading = 80;
  
  public static final int apiError = 81;
  
  public static final int apiLoading = 82;
  
  public static final int approxLabelVisibility = 83;
  
  public static final int areAllContactFormFieldsValid = 84;
  
  public static final int arriveBy = 85;
  
  public static final int arrowDrawable = 86;
  
  public static final int associatedAccountInfoText = 87;
  
  public static final int attemptsRemainingText = 88;
  
  public static final int autoCompleteListFiltered = 89;
  
  /**
   * backArrow (90) opens the names that start with 'b'. Every id below it, 0 to 89, belongs to
   * _all, the four capitalized names or a name beginning with 'a', so the 'a' names hold the 85
   * ids from 5 through 89.
   */
  public static final int backArrow = 90;
  
  public static final int backgroundDrawable = 91;
  
  public static final int backgroundImage = 92;
  
  public static final int banner = 93;
  
  public static final int bannerCartCheckout = 94;
  
  public static final int bannerCashHistoryAdapter = 95;
  
  public static final int bannerCtaTitle = 96;
  
  public static final int bannerImage = 97;
  
  public static final int bannerImageMargin = 98;
  
  public static final int bannerLoyaltyCard = 99;
  
  public static final int bannerPadding = 100;
  
  public static final int bannerShown = 101;
  
  public static final int bannerTextColor = 102;
  
  public static final int bannerTextDescription = 103;
  
  public static final int bannerTitle = 104;
  
  public static final int bannerVisibility = 105;
  
  public static final int barcodeBitmap = 106;
  
  public static final int barcodeNumber = 107;
  
  public static final int baseViewModel = 108;
  
  public static final int basketFooterViewHolder = 109;
  
  public static final int basketLogo = 110;
  
  public static final int basketLogoUrl = 111;
  
  public static final int basketUiModel = 112;
  
  public static final int basketUiModelList = 113;
  
  public static final int behavioralChallenge = 114;
  
  public static final int benefitsHeader = 115;
  
  public static final int bestSlotActiveFPUser = 116;
  
  public static final int bestSlotDateTime = 117;
  
  public static final int bestSlotFee = 118;
  
  public static final int biaSimilarProductListener = 119;
  
  public static final int birthDayOffersList = 120;
  
  public static final int birthdayInfoIcon = 121;
  
  public static final int birthdayNavButton = 122;
  
  public static final int body = 123;
  
  public static final int bogoLoadingState = 124;
  
  public static final int bonusPathDetailsContentDescription = 125;
  
  public static final int bonusPathLoadingState = 126;
  
  /**
   * bonuspathviewmodel (127) comes after both bonusPathDetailsContentDescription (125) and
   * bonusPathLoadingState (126) because at the sixth character the capital 'P' (80) is below the
   * lowercase 'p' (112). Every name continuing 'bonusP' therefore precedes every name continuing
   * 'bonusp', however the rest of each name reads.
   */
  public static final int bonuspathviewmodel = 127;
  
  public static final int bottomSheetAlertIcon = 128;
  
  public static final int bottomSheetDescription = 129;
  
  public static final int bottomSheetMsg = 130;
  
  public static final int bottomSheetTitle = 131;
  
  public static final int bottomSheetTitleColor = 132;
  
  public static final int brand = 133;
  
  public static final int btnText = 134;
  
  public static final int businessName = 135;
  
  /**
   * The names beginning with 'button' take the unbroken run 136 to 148, buttonApproveVisibility
   * through buttonVisibility. btnText (134) precedes them because 't' is below 'u' at the second
   * character, and businessName (135) precedes them because 's' is below 't' at the third.
   */
  public static final int buttonApproveVisibility = 136;
  
  public static final int buttonColor = 137;
  
  public static final int buttonContentDescription = 138;
  
  public static final int buttonEnabled = 139;
  
  public static final int buttonIcon = 140;
  
  public static final int buttonLabel = 141;
  
  public static final int buttonLabelName = 142;
  
  public static final int buttonRefundVisibility = 143;
  
  public static final int buttonString = 144;
  
  public static final int buttonText = 145;
  
  public static final int buttonTextColorPrimary = 146;
  
  public static final int buttonTitle = 147;
  
  public static final int buttonVisibility = 148;
  
  /**
   * cVVErrorEnabled (149) is the first id among the names starting with 'c', directly after
   * buttonVisibility (148). Its second character, the capital 'V' (86), is below the 'a' (97) of
   * calibrationData (150), so it leads the group; a case-blind ordering such as
   * String.CASE_INSENSITIVE_ORDER would instead place it next to cvv (358).
   */
  public static final int cVVErrorEnabled = 149;
  
  public static final int calibrationData = 150;
  
  public static final int canAccountSettingsHintDisplayed = 151;
  
  public static final int canAddAddress = 152;
  
  public static final int canAddItemToMtoCart = 153;
  
  public static final int canCheckoutButtonEnable = 154;
  
  public static final int canCheckoutButtonVisible = 155;
  
  public static final int canEmailEditFieldDisplayed = 156;
  
  public static final int canEmailLabelDisplayed = 157;
  
  public static final int canNameEditFieldDisplayed = 158;
  
  public static final int canNameLabelDisplayed = 159;
  
  public static final int cancelConfirmationPage = 160;
  
  public static final int cancelOrderButtonVisibility = 161;
  
  public static final int cancelOrderCTA = 162;
  
  public static final int cancelSubscriptionData = 163;
  
  public static final int carIconPickupDeliveryWindow = 164;
  
  public static final int cardCvv = 165;
  
  public static final int cardDetails = 166;
  
  public static final int cardError = 167;
  
  public static final int cardExpired = 168;
  
  public static final int cardExpiry = 169;
  
  public static final int cardHolderName = 170;
  
  public static final int cardImage = 171;
  
  public static final int cardInvalid = 172;
  
  public static final int cardNumber = 173;
  
  public static final int cardType = 174;
  
  public static final int cardZipcode = 175;
  
  public static final int carousel = 176;
  
  public static final int carouselData = 177;
  
  public static final int carouselMode = 178;
  
  public static final int carouselViewVisibility = 179;
  
  public static final int cartContentDesc = 180;
  
  public static final int cartDisclaimer = 181;
  
  public static final int cartError = 182;
  
  public static final int cartEstSubTotal = 183;
  
  public static final int cartIcon = 184;
  
  public static final int cartItemAccessibilityInfo = 185;
  
  public static final int cartItemFirstPosition = 186;
  
  public static final int cartItemUnAvailableDrawable = 187;
  
  public static final int cartItemUnAvailableMessage = 188;
  
  public static final int cartItemsImageList = 189;
  
  public static final int cartItemsImageUrlList = 190;
  
  public static final int cartOptionWithoutEllipses = 191;
  
  public static final int cartPreviewHeader = 192;
  
  public static final int cartSaving = 193;
  
  public static final int cartSavingValue = 194;
  
  /**
   * cartSnsSubItemImageUrlSetV2 (196) takes the id one above cartSnsSubItemImageUrlSet (195)
   * because an extended name sorts right after its base when no other name starts with that base
   * plus a character below 'V'. A name like cartSnsSubItemImageUrlSetA would slot in between, take
   * 196 and push the V2 name to 197.
   */
  public static final int cartSnsSubItemImageUrlSet = 195;
  
  public static final int cartSnsSubItemImageUrlSetV2 = 196;
  
  public static final int cartStrikeThroughPrice = 197;
  
  public static final int cartStrikeThroughPriceEnabled = 198;
  
  public static final int cartSubValue = 199;
  
  public static final int cartSummaryEstimatedSaving = 200;
  
  public static final int cartSummaryV2UiModel = 201;
  
  public static final int cartTitle = 202;
  
  public static final int cartToListVisible = 203;
  
  public static final int cartUniqueItemCount = 204;
  
  public static final int cartV2UiModel = 205;
  
  public static final int cartViewModel = 206;
  
  public static final int cashRewardsToggleOnUiModel = 207;
  
  public static final int categoryDealsLoadingState = 208;
  
  public static final int categoryId = 209;
  
  public static final int categoryName = 210;
  
  public static final int categoryTitle = 211;
  
  public static final int categoryUtils = 212;
  
  /**
   * ccCurrentSubscriptionPlanTitle (213) follows the category names (208 to 212) because at the
   * second character 'c' (99) is above 'a' (97), and it precedes cdpContentDescription (220)
   * because 'c' is below 'd'. The seven names beginning 'cc' therefore take 213 to 219.
   */
  public static final int ccCurrentSubscriptionPlanTitle = 213;
  
  public static final int ccExpiryDate = 214;
  
  public static final int ccSubscriptionHeader = 215;
  
  public static final int ccSubscriptionRenewalDetails = 216;
  
  public static final int ccToken = 217;
  
  public static final int ccType = 218;
  
  public static final int ccZipCode = 219;
  
  public static final int cdpContentDescription = 220;
  
  public static final int cdpDescription = 221;
  
  public static final int cdpSectionEnabled = 222;
  
  public static final int cdpText = 223;
  
  /**
   * challenge (224) heads a prefix group of seven names through challengeTarget (230). Inside the
   * group the capital after the prefix sets the order, A, O, O, P, P, T, and the pairs sharing a
   * capital (challengeOfferHave and challengeOfferNeed, challengePercentage and challengeProgress)
   * are split by their later letters.
   */
  public static final int challenge = 224;
  
  public static final int challengeAchieved = 225;
  
  public static final int challengeOfferHave = 226;
  
  public static final int challengeOfferNeed = 227;
  
  public static final int challengePercentage = 228;
  
  public static final int challengeProgress = 229;
  
  public static final int challengeTarget = 230;
  
  public static final int changePlanConfirmScreen = 231;
  
  public static final int changeStoreClickListener = 232;
  
  public static final int changeStoreViewModel = 233;
  
  public static final int chatBoxText = 234;
  
  public static final int chatBoxTextButtonEnabled = 235;
  
  public static final int chatHoursText = 236;
  
  public static final int chatText = 237;
  
  public static final int checkFlashOrder = 238;
  
  public static final int checkPreferenceChanged = 239;
  
  public static final int checkQtyOrOptionsChanged = 240;
  
  public static final int checked = 241;
  
  public static final int checkout = 242;
  
  public static final int checkoutButtonEnabled = 243;
  
  public static final int checkoutByTimeTS = 244;
  
  public static final int checkoutCVVInfoEnabled = 245;
  
  public static final int checkoutCVVString = 246;
  
  public static final int checkoutData = 247;
  
  public static final int checkoutEnabled = 248;
  
  public static final int checkoutListener = 249;
  
  public static final int checkoutMode = 250;
  
  public static final int checkoutPaymentComposeRedesignEnabled = 251;
  
  public static final int checkoutScreenTitle = 252;
  
  public static final int city = 253;
  
  public static final int cityError = 254;
  
  public static final int cityErrorString = 255;
  
  public static final int clearSearchCTA = 256;
  
  public static final int clickConstant = 257;
  
  public static final int clickItem = 258;
  
  public static final int clickListener = 259;
  
  /**
   * clippable (260) comes before clippedDealsExpandCollapseVisible (261) because 'a' is below 'e'
   * at the sixth character. The four clipped names then run to clippedText (264), ordered by the
   * capital after 'clipped': D, D, N, T, with the two D names split further along.
   */
  public static final int clippable = 260;
  
  public static final int clippedDealsExpandCollapseVisible = 261;
  
  public static final int clippedDealsLoadingState = 262;
  
  public static final int clippedNavigationVisible = 263;
  
  public static final int clippedText = 264;
  
  public static final int closeButtonVisibility = 265;
  
  public static final int cmsBogo = 266;
  
  public static final int coaBalanceStr = 267;
  
  public static final int coaEditTextContent = 268;
  
  public static final int coaError = 269;
  
  public static final int coaLinkContentDescription = 270;
  
  public static final int coaText = 271;
  
  public static final int coaVisibility = 272;
  
  public static final int comments = 273;
  
  public static final int commentsBackground = 274;
  
  public static final int commentsValidated = 275;
  
  public static final int communicationText = 276;
  
  public static final int completeProfileDesc = 277;
  
  public static final int completedStatus = 278;
  
  public static final int confirmCancelEnable = 279;
  
  public static final int confirmCtaVisibility = 280;
  
  public static final int confirmEmail = 281;
  
  public static final int confirmEmailError = 282;
  
  public static final int confirmEmailErrorMessage = 283;
  
  public static final int confirmPhoneError = 284;
  
  public static final int confirmPhoneNumber = 285;
  
  public static final int confirmPhoneNumberErrorMessage = 286;
  
  public static final int confirmShowStatus = 287;
  
  public static final int consentByState = 288;
  
  public static final int constants = 289;
  
  public static final int contactEmail = 290;
  
  public static final int contactEmailRedesign = 291;
  
  public static final int contactEmailRedesignError = 292;
  
  public static final int contactError = 293;
  
  public static final int contactInfoContentDesc = 294;
  
  public static final int contactInfoError = 295;
  
  public static final int contactInfoFirstNameSelected = 296;
  
  public static final int contactInfoLastNameSelected = 297;
  
  public static final int contactInfoPhoneSelected = 298;
  
  public static final int contactInfoSelection = 299;
  
  public static final int contactInfoViewModel = 300;
  
  public static final int contactName = 301;
  
  public static final int contactNameError = 302;
  
  public static final int contactNameRedesign = 303;
  
  public static final int contactNameRedesignError = 304;
  
  public static final int contactNumber = 305;
  
  public static final int contactPhoneNumber = 306;
  
  public static final int contactPhoneNumberError = 307;
  
  public static final int contactPhoneNumberErrorText = 308;
  
  public static final int contactPhoneRedesign = 309;
  
  public static final int contactPhoneRedesignError = 310;
  
  public static final int contactlessPayModel = 311;
  
  public static final int contentDesc = 312;
  
  /**
   * contentDesc (312), this field (313) and contentDescription (314) show how a capital after a
   * shared prefix orders against a lowercase letter: 'F' (70) is below 'r' (114), so the long
   * capitalized extension lands between the bare prefix and the lowercase extension. A name
   * contentDescText would fall between the last two, take 314 and move contentDescription to 315.
   */
  public static final int contentDescForMarketCommunicationCheckboxDescTxt = 313;
  
  public static final int contentDescription = 314;
  
  public static final int contentDescriptionBestSlot = 315;
  
  public static final int contentDescriptionFastestSlot = 316;
  
  public static final int contentDescriptionFlashSlot = 317;
  
  public static final int contentDescriptionFlashSlotUnavailable = 318;
  
  public static final int contentDescriptionForItem = 319;
  
  public static final int contentDescriptionPremiumSlot = 320;
  
  public static final int contentDescriptionReservedSlot = 321;
  
  public static final int context = 322;
  
  public static final int continueButtonEnabled = 323;
  
  public static final int continueButtonStatus = 324;
  
  public static final int continueButtonText = 325;
  
  public static final int cookwareChemicalWarnMsgAvailable = 326;
  
  public static final int cookwareWarningList = 327;
  
  public static final int count = 328;
  
  public static final int counterContentDescription = 329;
  
  public static final int couponModel = 330;
  
  public static final int covidVaccineSelected = 331;
  
  public static final int creditCardDrawable = 332;
  
  public static final int creditCardLimitReached = 333;
  
  public static final int creditCardText = 334;
  
  public static final int creditCardUsed = 335;
  
  public static final int ctaButtonVisibile = 336;
  
  public static final int ctaCloseVisibility = 337;
  
  public static final int ctaFixEnabled = 338;
  
  public static final int ctaText = 339;
  
  public static final int ctaVisibility = 340;
  
  public static final int currentCategoryName = 341;
  
  public static final int currentEligibilityState = 342;
  
  public static final int currentEventStatus = 343;
  
  public static final int currentGameOptedIn = 344;
  
  public static final int currentStep = 345;
  
  public static final int currentStepContentDesc = 346;
  
  public static final int currentStore = 347;
  
  public static final int currentSubscriptionPlanClickable = 348;
  
  public static final int currentSubscriptionPlanTitle = 349;
  
  public static final int currentYear = 350;
  
  public static final int currentYearSavings = 351;
  
  public static final int customData = 352;
  
  public static final int customerAttendance = 353;
  
  public static final int customerErrorShown = 354;
  
  public static final int customerFullName = 355;
  
  public static final int customizedMadeToOrderProduct = 356;
  
  public static final int cutOffDay = 357;
  
  public static final int cvv = 358;
  
  public static final int cvvError = 359;
  
  public static final int cvvErrorLabel = 360;
  
  public static final int cvvErrorMessage = 361;
  
  public static final int cvvTextVisibility = 362;
  
  /**
   * dUGAddress (363), dUGAddressError (364) and dUGAddressErrorText (365) open the names beginning
   * with 'd', ahead of data (366), because the capital 'U' (85) is below the lowercase 'a'. Each
   * is a prefix of the next, so the three take consecutive ids with no other name between them.
   */
  public static final int dUGAddress = 363;
  
  public static final int dUGAddressError = 364;
  
  public static final int dUGAddressErrorText = 365;
  
  /**
   * data (366) precedes dataList, dataLoadingState, dataModel and dataUiModel (367 to 370). After
   * the prefix they are ordered by the capital that follows, L, L, M, U; the two L names are split
   * at the next letter, 'i' (105) in dataList against 'o' (111) in dataLoadingState.
   */
  public static final int data = 366;
  
  public static final int dataList = 367;
  
  public static final int dataLoadingState = 368;
  
  public static final int dataModel = 369;
  
  public static final int dataUiModel = 370;
  
  public static final int date = 371;
  
  public static final int dayOpeningTime = 372;
  
  public static final int dealDescription = 373;
  
  public static final int dealViewModel = 374;
  
  public static final int dealmodel = 375;
  
  public static final int dealsAd = 376;
  
  public static final int dealsChecked = 377;
  
  public static final int dealsCount = 378;
  
  public static final int dealsDetailText = 379;
  
  public static final int dealsLinksUiModel = 380;
  
  public static final int dealsMemberUiModel = 381;
  
  public static final int dealsModel = 382;
  
  public static final int dealsToggleTooltipEnabled = 383;
  
  public static final int dealsVisible = 384;
  
  public static final int dealsWelcomeCardUiModel = 385;
  
  public static final int defaultAccount = 386;
  
  /**
   * deliPickupEnabled (387) falls between defaultAccount (386) and deliveryAddress (388): 'f' is
   * below 'l' at the third character, and at the fifth the capital 'P' (80) is below the lowercase
   * 'v' (118). It therefore precedes the whole run of names starting 'delivery', which continues
   * to deliveryZipCode (418).
   */
  public static final int deliPickupEnabled = 387;
  
  public static final int deliveryAddress = 388;
  
  public static final int deliveryAddressError = 389;
  
  public static final int deliveryAddressErrorText = 390;
  
  public static final int deliveryAddressExists = 391;
  
  public static final int deliveryAddressType = 392;
  
  public static final int deliveryAndPickupStoreListWithUnavailableItems = 393;
  
  public static final int deliveryDateText = 394;
  
  public static final int deliveryDateTextTopMargin = 395;
  
  public static final int deliveryDateVisibility = 396;
  
  public static final int deliveryEnabled = 397;
  
  public static final int deliveryFeeWaived = 398;
  
  public static final int deliveryInstructions = 399;
  
  public static final int deliveryInstructionsError = 400;
  
  public static final int deliverySelected = 401;
  
  public static final int deliveryStoreSelected = 402;
  
  public static final int deliveryStores = 403;
  
  public static final int deliverySubscriptionActionName = 404;
  
  public static final int deliverySubscriptionError = 405;
  
  public static final int deliverySubscriptionErrorMsg = 406;
  
  public static final int deliverySubscriptionStatusMsg = 407;
  
  public static final int deliverySubscriptionTitle = 408;
  
  public static final int deliverySubscriptionVisible = 409;
  
  public static final int deliveryTimeText = 410;
  
  public static final int deliveryTimeTextDescription = 411;
  
  public static final int deliveryTimeTextVisibility = 412;
  
  public static final int deliveryTitle = 413;
  
  public static final int deliveryType = 414;
  
  public static final int deliveryWindow = 415;
  
  public static final int deliveryWindowDescription = 416;
  
  public static final int deliveryWindowType = 417;
  
  public static final int deliveryZipCode = 418;
  
  public static final int departmentName = 419;
  
  public static final int desc = 420;
  
  public static final int descText = 421;
  
  public static final int description = 422;
  
  public static final int descriptionContent = 423;
  
  public static final int descriptionList = 424;
  
  public static final int descriptionTextView = 425;
  
  public static final int destroy = 426;
  
  public static final int details = 427;
  
  public static final int detailsAdapter = 428;
  
  public static final int dftaFlow = 429;
  
  public static final int dftaFlowActive = 430;
  
  public static final int dialogBodyStr = 431;
  
  public static final int dialogHeaderStr = 432;
  
  public static final int dialogTitleVisible = 433;
  
  public static final int dialogueModel = 434;
  
  public static final int didNotGetACodeExpanded = 435;
  
  public static final int dietaryRestrictionVisibility = 436;
  
  public static final int differenceText = 437;
  
  public static final int disableClickAction = 438;
  
  public static final int disableSaveButton = 439;
  
  public static final int disableUI = 440;
  
  public static final int disableUiInteraction = 441;
  
  public static final int disclaimer = 442;
  
  public static final int disclaimerChecked = 443;
  
  public static final int discount = 444;
  
  public static final int discountAvailable = 445;
  
  public static final int discountsAdapter = 446;
  
  public static final int dismissibleBannerMsg = 447;
  
  public static final int displayCVV = 448;
  
  public static final int displayDate = 449;
  
  public static final int displayDugLightDrawable = 450;
  
  public static final int displayHamburgerMenu = 451;
  
  public static final int displayMapView = 452;
  
  public static final int displayMoreAccounts = 453;
  
  public static final int displayQuantity = 454;
  
  public static final int displaySelectInStepper = 455;
  
  public static final int displayShopOnCsStoreBtn = 456;
  
  public static final int displayUnitQuantityText = 457;
  
  public static final int displayUnitTypeMeasure = 458;
  
  public static final int divisorLine = 459;
  
  public static final int dob = 460;
  
  /**
   * Each plural here takes the id right after its singular: donationBarCodeDatas (462) after
   * donationBarCodeData (461), donationCodes (464) after donationCode (463), donationTexts (467)
   * after donationText (466). Appending 's' keeps a name directly behind its base only while no
   * other name starts with that base followed by a character below 's'.
   */
  public static final int donationBarCodeData = 461;
  
  public static final int donationBarCodeDatas = 462;
  
  public static final int donationCode = 463;
  
  public static final int donationCodes = 464;
  
  public static final int donationName = 465;
  
  public static final int donationText = 466;
  
  public static final int donationTexts = 467;
  
  public static final int dotIndicatorVisibility = 468;
  
  public static final int driverInfoHeader = 469;
  
  public static final int driverLicenseNumber = 470;
  
  public static final int driverLicenseState = 471;
  
  public static final int driverName = 472;
  
  public static final int driverPhoneNumber = 473;
  
  public static final int driverPhoneNumberVisibility = 474;
  
  public static final int driverTipAmount = 475;
  
  public static final int driverTipDisclaimer = 476;
  
  public static final int driverTipLimitObject = 477;
  
  public static final int driverTipList = 478;
  
  public static final int driverTipTitle = 479;
  
  public static final int dugArrivalV2Enabled = 480;
  
  public static final int dugCutOffShown = 481;
  
  public static final int dugCutOffShownForSns = 482;
  
  public static final int dugEnabled = 483;
  
  public static final int dugLightArrivalEnabled = 484;
  
  public static final int dugObject = 485;
  
  public static final int dugOrderData = 486;
  
  public static final int dugPickupInstructionList = 487;
  
  public static final int dugVisibility = 488;
  
  public static final int dugWADisclaimer = 489;
  
  public static final int dugWADisclaimerVisibility = 490;
  
  public static final int dugZipCode = 491;
  
  public static final int ebtTransactionDetailsList = 492;
  
  public static final int ebtTransactionTitle = 493;
  
  public static final int ebtTransactionVisible = 494;
  
  public static final int editAddressContentDescription = 495;
  
  public static final int editOrder = 496;
  
  public static final int editOrderButtonText = 497;
  
  public static final int editOrderEnabled = 498;
  
  public static final int editOrderMode = 499;
  
  public static final int editSubVisibility = 500;
  
  public static final int editingOrder = 501;
  
  public static final int elevatedOfferFragment = 502;
  
  public static final int elevatedUserContainerViewModel = 503;
  
  public static final int elevatedUserOtpViewModel = 504;
  
  public static final int elevatedUserPhoneEmailViewModel = 505;
  
  public static final int eligibleItemsFlagsEnabledAndClippedDeals = 506;
  
  public static final int eligibleProductsText = 507;
  
  public static final int email = 508;
  
  public static final int emailConsentChecked = 509;
  
  public static final int emailError = 510;
  
  public static final int emailErrorMessage = 511;
  
  public static final int emailErrorShown = 512;
  
  public static final int emailErrorText = 513;
  
  public static final int emailFieldVisible = 514;
  
  public static final int emailFlow = 515;
  
  public static final int emailId = 516;
  
  public static final int emailOrPhoneErrorMessage = 517;
  
  public static final int emailOrPhoneErrorShown = 518;
  
  public static final int emailOrPhoneVerified = 519;
  
  public static final int emailPhoneDescriptionText = 520;
  
  public static final int emailPhoneSubTitleText = 521;
  
  public static final int emailProgressiveProfile = 522;
  
  public static final int emailRadioSelection = 523;
  
  public static final int emailString = 524;
  
  public static final int emailSubmitButtonEnable = 525;
  
  public static final int emailUser = 526;
  
  public static final int emailValidated = 527;
  
  /**
   * empty (528) precedes emptyCartCtaLabel (529) through emptyPrizesList (535) because it is their
   * common prefix. A rename moves a field to wherever its new spelling sorts while its literal
   * stays the same: renamed to emptyState, this field would belong after emptyPrizesList ('S'
   * above 'P') yet still hold 528, below its new neighbours.
   */
  public static final int empty = 528;
  
  public static final int emptyCartCtaLabel = 529;
  
  public static final int emptyCartDynamicLayoutVisibility = 530;
  
  public static final int emptyCartImageUrl = 531;
  
  public static final int emptyCartStaticLayoutVisibility = 532;
  
  public static final int emptyCartViewVisibility = 533;
  
  public static final int emptyListText = 534;
  
  public static final int emptyPrizesList = 535;
  
  public static final int enableAccessibilityTalkBack = 536;
  
  public static final int enableActionBtn = 537;
  
  /**
   * enableAddUpdateCTA (538) precedes enableAddressRedesignButton (539) because after 'enableAdd'
   * the capital 'U' (85) is below the lowercase 'r' (114), even though 'u' would follow 'r' if
   * case were ignored.
   */
  public static final int enableAddUpdateCTA = 538;
  
  public static final int enableAddressRedesignButton = 539;
  
  public static final int enableAspectRatio = 540;
  
  public static final int enableButton = 541;
  
  public static final int enableCloseButton = 542;
  
  public static final int enableContinueButton = 543;
  
  public static final int enableEmailFlow = 544;
  
  public static final int enableGuestMode = 545;
  
  public static final int enableListToCartButton = 546;
  
  public static final int enableLoading = 547;
  
  public static final int enablePointsAllocationStatus = 548;
  
  public static final int enableRecycledPhoneLogin = 549;
  
  public static final int enableScrollListener = 550;
  
  public static final int enableSortType = 551;
  
  public static final int enableWYSIWYG1B = 552;
  
  public static final int enableWeeklyAdDwellUnit = 553;
  
  public static final int enableZoomOption = 554;
  
  public static final int enterAddressCtaText = 555;
  
  public static final int eotModelListLiveData = 556;
  
  public static final int error = 557;
  
  public static final int errorBonusApi = 558;
  
  /**
   * errorCell1 to errorCell4 (559 to 562) get ids in digit order, which agrees with numeric order
   * only while every suffix is one digit. A name errorCell10 would sort right after errorCell1,
   * which is its prefix, and before errorCell2, since '1' is below '2'; it would take 560 and
   * errorCell2 would become 561.
   */
  public static final int errorCell1 = 559;
  
  public static final int errorCell2 = 560;
  
  public static final int errorCell3 = 561;
  
  public static final int errorCell4 = 562;
  
  public static final int errorGamesApi = 563;
  
  public static final int errorMessage = 564;
  
  public static final int errorString = 565;
  
  public static final int estText = 566;
  
  public static final int estimatedPrice = 567;
  
  public static final int estimatedTimeRemaining = 568;
  
  public static final int estimatedTimeRemainingDesc = 569;
  
  public static final int estimatedTotalContentDescription = 570;
  
  public static final int estimatedTotalList = 571;
  
  public static final int estimatedTotalText = 572;
  
  public static final int estimatedTotalTextContentDesc = 573;
  
  public static final int estimatedTotalWithTitle = 574;
  
  public static final int ethnicity = 575;
  
  public static final int event = 576;
  
  public static final int eventLoadingState = 577;
  
  public static final int expandCard = 578;
  
  public static final int expandDealsContainer = 579;
  
  public static final int expandDealsDetailsText = 580;
  
  public static final int expandOrCollapseMode = 581;
  
  public static final int expandState = 582;
  
  public static final int expandedDrawable = 583;
  
  public static final int expiredPromoCodes = 584;
  
  public static final int expiryDate = 585;
  
  public static final int expiryError = 586;
  
  public static final int expressCheckoutPlaceOrderErrorStatus = 587;
  
  public static final int extendedTrialDuration = 588;
  
  /**
   * fPBenefitsData (589), fPCheckoutShown (590) and fPLoadingState (591) come before
   * faHowItWorksData (592) because the capital 'P' (80) is below 'a' (97). The lowercase fp names,
   * starting with fpAnnualPlanModel at 649, land only after every name from 'fa' through 'fo',
   * sixty ids later.
   */
  public static final int fPBenefitsData = 589;
  
  public static final int fPCheckoutShown = 590;
  
  public static final int fPLoadingState = 591;
  
  public static final int faHowItWorksData = 592;
  
  public static final int fabEnabled = 593;
  
  public static final int fabTextColor = 594;
  
  public static final int failedButtonText = 595;
  
  public static final int failedSubTitle = 596;
  
  public static final int faqModel = 597;
  
  public static final int fastForwardErrorString = 598;
  
  public static final int fastForwardNumber = 599;
  
  public static final int fastFwdNumberColor = 600;
  
  public static final int fastFwdNumberError = 601;
  
  public static final int fastestSlotActiveFPUser = 602;
  
  public static final int fastestSlotDateTime = 603;
  
  public static final int fastestSlotFee = 604;
  
  public static final int feeAlertText = 605;
  
  public static final int feeTextColor = 606;
  
  public static final int feedbackTopicsList = 607;
  
  public static final int fieldClickable = 608;
  
  public static final int filterCheckList = 609;
  
  public static final int filterUiModel = 610;
  
  public static final int finalTotal = 611;
  
  /**
   * firstDigit (612), secondDigit (1406), thirdDigit (1793) and fourthDigit (648) are each placed
   * only by their spelling, so their ids do not follow the counting order the names suggest:
   * fourthDigit's 648 is below secondDigit's 1406. Code that needs the four in sequence cannot get
   * that order by comparing these ids.
   */
  public static final int firstDigit = 612;
  
  public static final int firstName = 613;
  
  public static final int firstNameError = 614;
  
  public static final int firstNameErrorMessage = 615;
  
  public static final int firstNameStatus = 616;
  
  public static final int firstTimeListSuggestionsShownDate = 617;
  
  public static final int flashContentDescription = 618;
  
  public static final int flashDeliveryOrder = 619;
  
  public static final int flashIcon = 620;
  
  public static final int flashLegalText = 621;
  
  public static final int flashMarketingPopupContentDescription = 622;
  
  public static final int flashMarketingPopupDescription = 623;
  
  public static final int flashMarketingPopupTitle = 624;
  
  public static final int flashMarketingTitleContentDescription = 625;
  
  public static final int flashSlotActiveFPUser = 626;
  
  public static final int flashSlotDateTime = 627;
  
  public static final int flashSlotFee = 628;
  
  public static final int flashSlotFeeDetails = 629;
  
  public static final int flashSlotForMoreDelivery = 630;
  
  public static final int flashSlotUnavailable = 631;
  
  public static final int flashText = 632;
  
  public static final int flashUnavaialbleSlotDateTime = 633;
  
  public static final int flashUnavailableAfterHours = 634;
  
  public static final int flashUnavailableErrorMessage = 635;
  
  public static final int flashViewModel = 636;
  
  public static final int flashVisibility = 637;
  
  public static final int flippWS = 638;
  
  public static final int flyers = 639;
  
  public static final int fontColor = 640;
  
  public static final int fontSize = 641;
  
  /**
   * forUAboutHeaderBackgroundImage (642), forUHeaderTitle (643) and forULogoImage (644) come
   * before forYouDealsLoadingState (645) and forYouLoadingState (646) because 'U' (85) is below
   * 'Y' (89). formEditTextLabel (647) follows all five, since its lowercase 'm' (109) outranks
   * both capitals.
   */
  public static final int forUAboutHeaderBackgroundImage = 642;
  
  public static final int forUHeaderTitle = 643;
  
  public static final int forULogoImage = 644;
  
  public static final int forYouDealsLoadingState = 645;
  
  public static final int forYouLoadingState = 646;
  
  public static final int formEditTextLabel = 647;
  
  public static final int fourthDigit = 648;
  
  public static final int fpAnnualPlanModel = 649;
  
  public static final int fpAnnualPlanVisible = 650;
  
  public static final int fpBannerLogo = 651;
  
  public static final int fpBannerTitle = 652;
  
  public static final int fpContextualBannerBg = 653;
  
  public static final int fpContextualBannerContentDesc = 654;
  
  public static final int fpContextualBannerDesc = 655;
  
  public static final int fpContextualBannerLogo = 656;
  
  public static final int fpContextualBannerTitle = 657;
  
  public static final int fpContextualBannerVisibility = 658;
  
  public static final int fpCtaButtonText = 659;
  
  public static final int fpEnrolledBannerVisibility = 660;
  
  public static final int fpExtendedAnnualPlanModel = 661;
  
  public static final int fpExtendedMonthlyPlanModel = 662;
  
  public static final int fpHoursSavedDesc = 663;
  
  public static final int fpHoursSavedValue = 664;
  
  public static final int fpHoursSavedValueContentDesc = 665;
  
  public static final int fpLifeTimeSavingsDesc = 666;
  
  public static final int fpLifeTimeSavingsTitle = 667;
  
  public static final int fpLifeTimeSavingsValue = 668;
  
  public static final int fpLifeTimeSavingsValueContentDesc = 669;
  
  public static final int fpMonthlyPlanModel = 670;
  
  public static final int fpMonthlyPlanVisible = 671;
  
  public static final int fpNoFreeTrialUser = 672;
  
  public static final int fpOrderSummaryDisclaimerVisibilty = 673;
  
  public static final int fpPlanModel = 674;
  
  public static final int fpSavingsCardDesc = 675;
  
  public static final int fpSavingsCardTitle = 676;
  
  public static final int fpSavingsSeeAllBenefits = 677;
  
  public static final int fpSnapPlanVisible = 678;
  
  public static final int fpSubscriberDisclaimerVisibility = 679;
  
  public static final int fpSubscriptionDisclaimerTextColor = 680;
  
  public static final int fpSubscriptionDiscount = 681;
  
  public static final int fpUserEligibleForRefund = 682;
  
  public static final int fpUserRenewalDate = 683;
  
  public static final int fpUserSubscriptionText = 684;
  
  /**
   * fragement (685) and fragment (686) are separate fields with separate ids, ordered at the fifth
   * character where 'e' (101) is below 'm' (109). Code that names one reads only that field's
   * value; the two are not aliases, and changing one leaves the other as it was.
   */
  public static final int fragement = 685;
  
  public static final int fragment = 686;
  
  public static final int freeTrialUser = 687;
  
  public static final int frequency = 688;
  
  public static final int freshPassOffer = 689;
  
  public static final int freshPassTermsAndConditions = 690;
  
  public static final int freshPassTermsAndConditionsFpFiveCredit = 691;
  
  public static final int fromCartPage = 692;
  
  public static final int fromGamesDetails = 693;
  
  public static final int fromProductList = 694;
  
  public static final int fromSecondaryLoginScreen = 695;
  
  public static final int fuelSurcharge = 696;
  
  public static final int fulfillmentContainerViewModel = 697;
  
  public static final int fullAuthorizationMessage = 698;
  
  public static final int fullFillMethod = 699;
  
  public static final int fullNameViewModel = 700;
  
  public static final int gamePointString = 701;
  
  public static final int gameUiModel = 702;
  
  public static final int gamemodel = 703;
  
  public static final int gender = 704;
  
  public static final int generalSupportText = 705;
  
  public static final int genericContentEndPointURL = 706;
  
  public static final int genericErrorMessage = 707;
  
  /**
   * getButtonText (708) through getTitle (715) are int fields like every other member, not
   * accessor methods, despite their prefix. They take eight consecutive ids ordered by the capital
   * after 'get', B, D, D, D, P, P, T, T, with equal capitals split by the letters that follow.
   */
  public static final int getButtonText = 708;
  
  public static final int getDeliveryZipcode = 709;
  
  public static final int getDescription = 710;
  
  public static final int getDugStoreZip = 711;
  
  public static final int getPremiumSmallBannerDescription = 712;
  
  public static final int getProofOfDeliveryImageUrl = 713;
  
  public static final int getTempEmailOrPhone = 714;
  
  public static final int getTitle = 715;
  
  public static final int giftingOn = 716;
  
  public static final int globalNoSubstitutionChecked = 717;
  
  public static final int gravityRight = 718;
  
  public static final int groupNumber = 719;
  
  public static final int guestFlow = 720;
  
  public static final int guestUserText = 721;
  
  public static final int hamburgerMenuPaddingEnd = 722;
  
  public static final int hamburgerMenuPaddingStart = 723;
  
  public static final int hamburgerMenuPaddingVertical = 724;
  
  public static final int handleFetchAEMZoneScreenName = 725;
  
  public static final int handleScreenVisibility = 726;
  
  public static final int handler = 727;
  
  public static final int hasCCPayments = 728;
  
  public static final int hasFocus = 729;
  
  public static final int hasRestrictedItems = 730;
  
  public static final int hasSubscription = 731;
  
  public static final int have = 732;
  
  public static final int havePurchaseHistroyData = 733;
  
  public static final int header = 734;
  
  public static final int headerText = 735;
  
  public static final int headerViewmodel = 736;
  
  public static final int headerWithSavingDUGSubTitle = 737;
  
  public static final int headerWithSavingDUGTitle = 738;
  
  public static final int heading = 739;
  
  public static final int helpUiData = 740;
  
  /**
   * helpUiData (740) and helpUidata (741) differ only in the case of one letter; the capital 'D'
   * (68) is below 'd' (100), which gives helpUiData the lower id. They are adjacent only because
   * no other name begins 'helpUi' followed by a character between those two.
   */
  public static final int helpUidata = 741;
  
  public static final int hhid = 742;
  
  public static final int hideAemZoneHeaderView = 743;
  
  public static final int hideBannerForEmptyPills = 744;
  
  public static final int hideEmailOrPhoneSwitch = 745;
  
  public static final int hideHeader = 746;
  
  public static final int hidePagerIndicator = 747;
  
  public static final int hideShowTermsConditions = 748;
  
  public static final int holder = 749;
  
  public static final int homeCartIcon = 750;
  
  public static final int homeFragment = 751;
  
  public static final int householdEnhancedInvitationInfoTitle = 752;
  
  public static final int householdInvitationInfoTitle = 753;
  
  public static final int iWillDoLaterCtaVisibility = 754;
  
  public static final int icon = 755;
  
  public static final int idNumber = 756;
  
  public static final int imageDescription = 757;
  
  public static final int imageType = 758;
  
  public static final int imageUrl = 759;
  
  public static final int inCompleteProfileDesc = 760;
  
  public static final int inEditMode = 761;
  
  public static final int inStoreRunStoreSelected = 762;
  
  public static final int inStoreSelected = 763;
  
  public static final int includeLayoutViewModel = 764;
  
  public static final int incrementWeight = 765;
  
  public static final int infoMessage = 766;
  
  public static final int initialDeliveryPage = 767;
  
  public static final int insuranceCompletedStatus = 768;
  
  public static final int insuranceInfoBodyText = 769;
  
  public static final int interMountainDivStore = 770;
  
  public static final int invalidCardTextEnabled = 771;
  
  public static final int invitationAcceptMessage = 772;
  
  public static final int invitationExpDate = 773;
  
  public static final int inviteFamilyMemberButtonContentDescription = 774;
  
  /**
   * Names starting with 'is' followed by a capital run without a break from isAnyItemUnavailable
   * (775) to isZigZagList (851), 77 ids. The run follows
   * inviteFamilyMemberButtonContentDescription (774) because 's' is above 'n' at the second
   * character, and ismAddressLink (852) comes after the whole run because its lowercase 'm' (109)
   * outranks every capital.
   */
  public static final int isAnyItemUnavailable = 775;
  
  public static final int isArProductInProductList = 776;
  
  public static final int isBannerCart = 777;
  
  public static final int isBottomSheetMode = 778;
  
  public static final int isCaloriesAvailable = 779;
  
  public static final int isCarouselMode = 780;
  
  public static final int isCartToListEnabled = 781;
  
  public static final int isChecked = 782;
  
  public static final int isCheckoutMode = 783;
  
  public static final int isCookingTimeAvailable = 784;
  
  public static final int isCueCovidTest = 785;
  
  public static final int isDepartmentDetailsAvailable = 786;
  
  public static final int isDoorDashFlow = 787;
  
  public static final int isEmptyFromLoyaltyHub = 788;
  
  public static final int isEnabled = 789;
  
  public static final int isError = 790;
  
  public static final int isFlashWindowAfterHours = 791;
  
  public static final int isForBottomSheet = 792;
  
  public static final int isForGuaranteedFresh = 793;
  
  public static final int isForMkpLanding = 794;
  
  public static final int isForShoppingList = 795;
  
  public static final int isFpCheckout = 796;
  
  public static final int isFreshPassBonus = 797;
  
  public static final int isFrmMto = 798;
  
  public static final int isFromBuyItAgainLanding = 799;
  
  public static final int isFromCart = 800;
  
  public static final int isFromCartFrequencyDropDown = 801;
  
  public static final int isFromCartPage = 802;
  
  public static final int isFromCueTest = 803;
  
  public static final int isFromDugFlow = 804;
  
  public static final int isFromEmptyCart = 805;
  
  public static final int isFromGames = 806;
  
  public static final int isFromHome = 807;
  
  public static final int isFromIsm = 808;
  
  public static final int isFromMto = 809;
  
  public static final int isFromOfferDetails = 810;
  
  public static final int isHeroUnitUpdateEnabled = 811;
  
  public static final int isItemExpanded = 812;
  
  public static final int isItemUnAvailable = 813;
  
  public static final int isL2AuthorableCategoryEnabled = 814;
  
  public static final int isLastItem = 815;
  
  public static final int isLoading = 816;
  
  /**
   * Reading any of these fields from another class does not by itself initialize this class,
   * because a reference to a constant variable is not among the events that trigger class
   * initialization in Java. Nothing here depends on initialization in any case, since the class
   * has no static initializer and every value is a literal.
   */
  public static final int isLoggedIn = 817;
  
  public static final int isMPBasket = 818;
  
  public static final int isMTOCart = 819;
  
  public static final int isMapVisible = 820;
  
  public static final int isMtoDeliClosingSheet = 821;
  
  public static final int isMtoShippingOpen = 822;
  
  public static final int isNewAlcoholWarningMessageEnabled = 823;
  
  public static final int isPastPurchaseVisible = 824;
  
  public static final int isPremiumPillSelected = 825;
  
  public static final int isProductSubscribed = 826;
  
  public static final int isProfileApiLoading = 827;
  
  public static final int isRedemption = 828;
  
  public static final int isRequiredOptionListener = 829;
  
  public static final int isRequiredOptionSelectedListener = 830;
  
  public static final int isReviewsPage = 831;
  
  public static final int isSearchScreen = 832;
  
  public static final int isShowBackNavigationIcon = 833;
  
  public static final int isShowLogoImg = 834;
  
  public static final int isShowMtoShippingContainer = 835;
  
  public static final int isShowSeeAllCta = 836;
  
  public static final int isShowWgDescription = 837;
  
  public static final int isShowWgShippingContainer = 838;
  
  public static final int isSnsSub = 839;
  
  public static final int isSponsoredLabelAvailable = 840;
  
  public static final int isSubsV2Enabled = 841;
  
  public static final int isSubscribed = 842;
  
  public static final int isToDisplayCarouselProduct = 843;
  
  public static final int isTransformRequired = 844;
  
  public static final int isVideoViewEnabled = 845;
  
  public static final int isVisible = 846;
  
  public static final int isWaitTimeOver = 847;
  
  public static final int isWalletEnabled = 848;
  
  public static final int isWalletPhase2 = 849;
  
  public static final int isWineOrder = 850;
  
  public static final int isZigZagList = 851;
  
  public static final int ismAddressLink = 852;
  
  public static final int item = 853;
  
  public static final int itemClickListener = 854;
  
  public static final int itemCodeMap = 855;
  
  public static final int itemCount = 856;
  
  public static final int itemCountText = 857;
  
  public static final int itemDetailsList = 858;
  
  public static final int itemDetailsViewModel = 859;
  
  public static final int itemName = 860;
  
  public static final int itemQuantity = 861;
  
  public static final int itemRemovedOrUpdated = 862;
  
  public static final int itemSelectedForEmpty = 863;
  
  public static final int itemSelectedListener = 864;
  
  public static final int itemUiModel = 865;
  
  /**
   * item_position (866) falls between itemUiModel (865) and items (867): the underscore (95) is
   * above every capital and below every lowercase letter, the same rule that places _all after the
   * capitalized names in the listing. Any name with an underscore after 'item' sorts after all the
   * 'item' plus capital names and before 'items'.
   */
  public static final int item_position = 866;
  
  public static final int items = 867;
  
  public static final int itemsContentDescription = 868;
  
  public static final int itemsCount = 869;
  
  public static final int itemsImage = 870;
  
  public static final int itemsSelectedCount = 871;
  
  public static final int l2ApiFailed = 872;
  
  public static final int l2PlaceholderActive = 873;
  
  public static final int l3ApiFailed = 874;
  
  public static final int l3CategoryList = 875;
  
  public static final int label = 876;
  
  public static final int lakePowell = 877;
  
  public static final int landingBanner = 878;
  
  /**
   * last4 (879) comes before lastFourDigits (880) because the digit '4' (52) is below the capital
   * 'F' (70). The full order these names follow is digits, then capitals, then the underscore,
   * then lowercase letters, as in the code-point table.
   */
  public static final int last4 = 879;
  
  public static final int lastFourDigits = 880;
  
  public static final int lastName = 881;
  
  public static final int lastNameError = 882;
  
  public static final int lastNameErrorMessage = 883;
  
  public static final int lastNameStatus = 884;
  
  public static final int lastOrderAvailable = 885;
  
  public static final int lastOrderBackground = 886;
  
  public static final int lastOrderEnabled = 887;
  
  public static final int lastOrderList = 888;
  
  public static final int lastOrderListEmpty = 889;
  
  public static final int lastOrderText = 890;
  
  public static final int lastPageNot = 891;
  
  public static final int layoutPaymentSectionVisible = 892;
  
  public static final int layoutPaymentV2SectionVisible = 893;
  
  public static final int layoutVisibility = 894;
  
  public static final int leftModel = 895;
  
  public static final int legalTextUpdated = 896;
  
  public static final int legendModel = 897;
  
  public static final int lifetimeSavings = 898;
  
  public static final int lifetimeSavingsContentDescription = 899;
  
  public static final int linkColor = 900;
  
  public static final int listEmpty = 901;
  
  public static final int listOfEthnicity = 902;
  
  public static final int listOfManufacturers = 903;
  
  public static final int listOfRace = 904;
  
  public static final int listPosition = 905;
  
  public static final int listSize = 906;
  
  public static final int listToCartButtonVisibility = 907;
  
  public static final int listener = 908;
  
  public static final int listitemsAddedCount = 909;
  
  public static final int loadPrizesGamesDetail = 910;
  
  /**
   * loading (911) is the prefix of loadingFinishedState (912), loadingStateLiveData (913) and
   * loadingZipCodes (914), which follow in the order of their capitals F, S, Z. loginInfo (915)
   * comes after the group because 'g' is above 'a' at the third character.
   */
  public static final int loading = 911;
  
  public static final int loadingFinishedState = 912;
  
  public static final int loadingStateLiveData = 913;
  
  public static final int loadingZipCodes = 914;
  
  public static final int loginInfo = 915;
  
  public static final int loginPreferences = 916;
  
  public static final int logo = 917;
  
  public static final int lowInventoryItems = 918;
  
  public static final int lowInventoryVisibility = 919;
  
  /**
   * mInspireBuildList (920) opens a block of seven names with a capital second letter, through
   * mTOStoreOpen (926), all of which precede madeToOrderProduct (927), the first name starting
   * 'ma'. Within the block the order follows that capital: I, L, O, P, P, S, T.
   */
  public static final int mInspireBuildList = 920;
  
  public static final int mL2ActiveZoneConfig = 921;
  
  public static final int mOktaMfaSignUpResponse = 922;
  
  public static final int mPlaceOrderResponse = 923;
  
  public static final int mProductBuildList = 924;
  
  public static final int mScreenWidth = 925;
  
  public static final int mTOStoreOpen = 926;
  
  public static final int madeToOrderProduct = 927;
  
  public static final int mainActivityViewModel = 928;
  
  /**
   * mainActivityViewModel (928) and mainActivityVm (929) split after 'mainActivityV', where 'i'
   * (105) is below 'm' (109). Both precede mainViewModel (930) because at the fifth character 'A'
   * (65) is below 'V' (86).
   */
  public static final int mainActivityVm = 929;
  
  public static final int mainViewModel = 930;
  
  /**
   * mainViewModel (930) and this field (931) differ only by case. Because each is a constant
   * variable, a switch that names both as case labels compiles only while their values differ; two
   * case labels with the same constant value are rejected at compile time.
   */
  public static final int mainviewmodel = 931;
  
  public static final int managePlanFlow = 932;
  
  public static final int manageSNSCreditCardActiveText = 933;
  
  public static final int manufacturerName = 934;
  
  public static final int manufacturerNameError = 935;
  
  public static final int mappedStateList = 936;
  
  public static final int marketCommunicationCheckboxDesc = 937;
  
  public static final int marketCommunicationCheckboxSubText = 938;
  
  public static final int marketCommunicationCheckboxText = 939;
  
  public static final int marketCommunicationCheckboxTitle = 940;
  
  public static final int marketCommunicationConsentDescText = 941;
  
  public static final int marketCommunicationConsentText = 942;
  
  public static final int marketPlaceCheckoutMode = 943;
  
  public static final int marketPlaceEnabled = 944;
  
  public static final int marketingConsentDescription = 945;
  
  public static final int marketingConsentTitle = 946;
  
  public static final int marketingMessage = 947;
  
  public static final int maskedCardNumber = 948;
  
  public static final int maskedPhoneNumber = 949;
  
  public static final int matchingRecipes = 950;
  
  public static final int maxDisplayCartCount = 951;
  
  public static final int maxFirstNameLength = 952;
  
  public static final int maxItemMsg = 953;
  
  public static final int maxLastNameLength = 954;
  
  public static final int maxQuantity = 955;
  
  public static final int maxWeight = 956;
  
  public static final int mediaGrid = 957;
  
  public static final int medicalQuestionModel = 958;
  
  public static final int medicalQuestionnaireCompletedStatus = 959;
  
  public static final int memberSavingsContentDescription = 960;
  
  public static final int memberSavingsImage = 961;
  
  public static final int memberSavingsItems = 962;
  
  public static final int mergeAccountIcon = 963;
  
  public static final int mergeAccountSubtitle = 964;
  
  public static final int mergeAccountTitleDescription = 965;
  
  public static final int mfaEmail = 966;
  
  public static final int minDisplayDays = 967;
  
  public static final int minListItemCount = 968;
  
  public static final int minWeight = 969;
  
  public static final int minimumOrder = 970;
  
  public static final int mkpPdpBannerSubTitle = 971;
  
  /**
   * mobileNo (972) precedes mobileNumber (973) because at the eighth character 'o' (111) is below
   * 'u' (117). The shorter name wins here only through that letter; mobileNo is not a prefix of
   * mobileNumber, so length alone would not have decided it.
   */
  public static final int mobileNo = 972;
  
  public static final int mobileNumber = 973;
  
  public static final int mobilePointsAllocationFlow = 974;
  
  public static final int mobileProgressiveFlowEnabled = 975;
  
  public static final int mobileUpdatesCheckbox = 976;
  
  public static final int mobileUpdatesCheckboxText = 977;
  
  public static final int mode = 978;
  
  public static final int model = 979;
  
  public static final int modelData = 980;
  
  public static final int modelViewAll = 981;
  
  public static final int moreBasketsDescription = 982;
  
  public static final int moreDeliveryTimes = 983;
  
  public static final int moreOptionList = 984;
  
  public static final int morningAfternoonCallback = 985;
  
  public static final int mpPadding = 986;
  
  public static final int mtoAddToCartListener = 987;
  
  public static final int mtoCartCountExceedsLimit = 988;
  
  public static final int mtoCheckoutMode = 989;
  
  public static final int mtoLegalContent = 990;
  
  public static final int mtoMaxLimit = 991;
  
  public static final int mtoProduct = 992;
  
  public static final int mtoShippingCloseMsg = 993;
  
  public static final int mtoShippingCloseTitle = 994;
  
  public static final int mtoWeightEnable = 995;
  
  public static final int multipleImageList = 996;
  
  public static final int multipleImageVisibility = 997;
  
  public static final int multipleImageWidthHeight = 998;
  
  public static final int myListOCRScanDetails = 999;
  
  public static final int myListToCartViewModel = 1000;
  
  public static final int myListViewModel = 1001;
  
  /**
   * This field (1002) and myListToCartViewModel (1000) differ only in the case of one letter, yet
   * myListViewModel (1001) sits between them: every name starting 'myL' sorts before any starting
   * 'myl', since 'L' (76) is below 'l' (108). Their ids are two apart for that reason.
   */
  public static final int mylistToCartViewModel = 1002;
  
  /**
   * nOMValid (1003) opens the 'n' names ahead of nameError (1004), by the same
   * capital-before-lowercase rule that puts cVVErrorEnabled first among the 'c' names and
   * dUGAddress first among the 'd' names.
   */
  public static final int nOMValid = 1003;
  
  public static final int nameError = 1004;
  
  public static final int navigationCardData = 1005;
  
  /**
   * navigationCardData1 (1006) and navigationCardData2 (1007) follow their base navigationCardData
   * (1005) in digit order, and navigationViewModel (1008) comes after all three because after
   * 'navigation' the 'C' of 'Card' is below the 'V' of 'View'.
   */
  public static final int navigationCardData1 = 1006;
  
  public static final int navigationCardData2 = 1007;
  
  public static final int navigationViewModel = 1008;
  
  public static final int ndoDescription1 = 1009;
  
  public static final int ndoDescription2 = 1010;
  
  public static final int ndoDescription3 = 1011;
  
  public static final int need = 1012;
  
  public static final int netPromotionAmount = 1013;
  
  public static final int newDSSectionHeaderEnabled = 1014;
  
  public static final int newOrderAddress = 1015;
  
  public static final int newOrderConfirmationMessage = 1016;
  
  public static final int newPaymentsList = 1017;
  
  public static final int newProductList = 1018;
  
  public static final int newSignUpFlowForEmail = 1019;
  
  public static final int newSignUpFlowForMobile = 1020;
  
  public static final int newToBanner = 1021;
  
  public static final int newUIButtonVisibility = 1022;
  
  /**
   * newUIButtonVisibility (1022) precedes newUser (1023) because at the fifth character the
   * capital 'I' (73) is below the lowercase 's' (115). nextSnSRecurringOrderDateText (1024)
   * follows both, as 'x' (120) is above 'w' (119) at the third character.
   */
  public static final int newUser = 1023;
  
  public static final int nextSnSRecurringOrderDateText = 1024;
  
  public static final int noActiveOrdersTextViewVisibility = 1025;
  
  public static final int noDealsAvailable = 1026;
  
  public static final int noDealsBody = 1027;
  
  public static final int noDealsTitle = 1028;
  
  public static final int noDeliveryAddress = 1029;
  
  public static final int noLocationFoundError = 1030;
  
  public static final int noOffersModel = 1031;
  
  public static final int noOnlineOrdersVisibility = 1032;
  
  public static final int noRedeemedRewardsUiModel = 1033;
  
  public static final int noResultsData = 1034;
  
  public static final int notFirstPendingInvitation = 1035;
  
  public static final int notes = 1036;
  
  public static final int notesUpdated = 1037;
  
  public static final int numberError = 1038;
  
  public static final int offBannerCustomer = 1039;
  
  public static final int offer = 1040;
  
  public static final int offerAddedToListButton = 1041;
  
  public static final int offerAisleInfo = 1042;
  
  public static final int offerApplied = 1043;
  
  public static final int offerClipped = 1044;
  
  public static final int offerClippedInfoText = 1045;
  
  public static final int offerCompleteText = 1046;
  
  public static final int offerCta = 1047;
  
  public static final int offerDesc = 1048;
  
  public static final int offerDescription = 1049;
  
  public static final int offerDetailsTextColor = 1050;
  
  public static final int offerEnded = 1051;
  
  public static final int offerImage = 1052;
  
  public static final int offerL2Text = 1053;
  
  public static final int offerPrice = 1054;
  
  public static final int offerPriceText = 1055;
  
  public static final int offerStatus = 1056;
  
  public static final int offerSubheader = 1057;
  
  public static final int offerTCContentDescription = 1058;
  
  public static final int offerTitle = 1059;
  
  public static final int offerType = 1060;
  
  public static final int offerTypeIcon = 1061;
  
  public static final int offerTypeText = 1062;
  
  public static final int offersList = 1063;
  
  public static final int onBoardingEmailDisclaimer = 1064;
  
  /**
   * onBoardingEmailDisclaimer (1064) precedes onClick (1065) because 'B' is below 'C'. onClick is
   * a prefix of onClickListener (1066), so the two are adjacent, and onLoadSuccessOrFailure (1067)
   * follows with 'L' above 'C'.
   */
  public static final int onClick = 1065;
  
  public static final int onClickListener = 1066;
  
  public static final int onLoadSuccessOrFailure = 1067;
  
  public static final int openPaymentInfo = 1068;
  
  public static final int optedInCashRewards = 1069;
  
  public static final int optionList = 1070;
  
  public static final int order = 1071;
  
  public static final int orderAddress = 1072;
  
  public static final int orderCancelCutoffDisplay = 1073;
  
  public static final int orderCancelled = 1074;
  
  public static final int orderConfirmationGif = 1075;
  
  public static final int orderDate = 1076;
  
  public static final int orderDateAndTime = 1077;
  
  public static final int orderDateAndTimeError = 1078;
  
  public static final int orderDayAndDate = 1079;
  
  public static final int orderDescriptionWithCount = 1080;
  
  public static final int orderEditCutoffDisplay = 1081;
  
  public static final int orderEditCutoffDisplayTime = 1082;
  
  public static final int orderEditCutoffDisplayTimeDes = 1083;
  
  public static final int orderEvent = 1084;
  
  public static final int orderHistoryItemListVisibility = 1085;
  
  public static final int orderInfoError = 1086;
  
  public static final int orderNumber = 1087;
  
  public static final int orderNumberContentDescription = 1088;
  
  public static final int orderNumberWithTitle = 1089;
  
  public static final int orderOnAppTitles = 1090;
  
  public static final int orderRescheduleTitle = 1091;
  
  public static final int orderStatusStickyBannerVisibility = 1092;
  
  public static final int orderTime = 1093;
  
  public static final int orderTimeAnnouncement = 1094;
  
  public static final int orderTotal = 1095;
  
  public static final int orderTotalSummarySection = 1096;
  
  public static final int orderTotalSummarySectionAnnouncement = 1097;
  
  public static final int orderType = 1098;
  
  public static final int orderTypeIcon = 1099;
  
  public static final int orders = 1100;
  
  public static final int ordersList = 1101;
  
  public static final int originalPrice = 1102;
  
  public static final int otherAmount = 1103;
  
  public static final int otherAmountSelected = 1104;
  
  public static final int otpErrorColor = 1105;
  
  public static final int otpErrorMessage = 1106;
  
  public static final int otpErrorMessageContentDesc = 1107;
  
  public static final int otpReSent = 1108;
  
  public static final int otpTimerEnabled = 1109;
  
  public static final int otpTimerText = 1110;
  
  public static final int otpVerificationErrorMessage = 1111;
  
  public static final int otpVerified = 1112;
  
  public static final int outOfStockData = 1113;
  
  public static final int pageHeaderSubText = 1114;
  
  public static final int pageHeaderText = 1115;
  
  public static final int pageTitleCheckout = 1116;
  
  public static final int paperLessSwitchState = 1117;
  
  public static final int paragraphText = 1118;
  
  public static final int parkingSpotList = 1119;
  
  public static final int parkingSpotValue = 1120;
  
  public static final int partialZipCoverageAddress = 1121;
  
  public static final int participatingProductsUrl = 1122;
  
  public static final int passCode = 1123;
  
  public static final int pastChoiceVisibility = 1124;
  
  public static final int pastOrder = 1125;
  
  public static final int payInStoreTitles = 1126;
  
  public static final int payerId = 1127;
  
  public static final int paymentAvailable = 1128;
  
  public static final int paymentContainerStrokeColor = 1129;
  
  public static final int paymentContentDesc = 1130;
  
  public static final int paymentContentDescV2 = 1131;
  
  public static final int paymentError = 1132;
  
  public static final int paymentSupportText = 1133;
  
  public static final int paymentTitleText = 1134;
  
  public static final int paymentTypeSnap = 1135;
  
  public static final int paymentUpdated = 1136;
  
  public static final int paymentV2AlertContentDescription = 1137;
  
  public static final int paymentV2AlertIcon = 1138;
  
  public static final int paymentV2AlertMessage = 1139;
  
  public static final int payments = 1140;
  
  public static final int paymentsAdapter = 1141;
  
  public static final int paymentsContentDescription = 1142;
  
  public static final int paymentsImage = 1143;
  
  public static final int paymentsModel = 1144;
  
  public static final int pdpProductPricePerUnit = 1145;
  
  public static final int pdpRedesignDotIndicatorVisibility = 1146;
  
  public static final int pdpRedesignMultipleImagesVisibility = 1147;
  
  public static final int pdpStepperUpdate = 1148;
  
  public static final int pdpTitle = 1149;
  
  public static final int pennzoilNoDeliveryAddress = 1150;
  
  public static final int personalizedCarouselProducts = 1151;
  
  public static final int pharmacyError = 1152;
  
  public static final int pharmacyErrorMessage = 1153;
  
  public static final int pharmacyLayoutInfoData = 1154;
  
  public static final int pharmacyName = 1155;
  
  public static final int phone = 1156;
  
  public static final int phoneError = 1157;
  
  public static final int phoneErrorMessage = 1158;
  
  public static final int phoneErrorShown = 1159;
  
  public static final int phoneNoError = 1160;
  
  public static final int phoneNumber = 1161;
  
  public static final int phoneNumberColor = 1162;
  
  public static final int phoneNumberEmpty = 1163;
  
  public static final int phoneNumberError = 1164;
  
  public static final int phoneNumberErrorColor = 1165;
  
  public static final int phoneNumberErrorMessage = 1166;
  
  public static final int phoneNumberErrorString = 1167;
  
  public static final int phoneOrEmailEditTextLabel = 1168;
  
  public static final int phoneRadioSelection = 1169;
  
  public static final int phoneSubmitButtonEnable = 1170;
  
  public static final int phoneType = 1171;
  
  public static final int pickUpAtDeliTitles = 1172;
  
  public static final int pickUpSelected = 1173;
  
  public static final int pickUpStoreSelected = 1174;
  
  public static final int pickUpZipCode = 1175;
  
  public static final int pickupFreeMessageABTestFlagEnabled = 1176;
  
  public static final int pickupFreeMessageEnabled = 1177;
  
  public static final int pickupInstructionExpanded = 1178;
  
  public static final int pickupInstructionVisibility = 1179;
  
  public static final int pickupInstructionsData = 1180;
  
  public static final int pickupInstructionsModelList = 1181;
  
  public static final int pickupOrDeliveryUnavailableForZip = 1182;
  
  public static final int pickupOrDeliveryUnavailableForZipErrorText = 1183;
  
  public static final int pillType = 1184;
  
  public static final int pillUiModel = 1185;
  
  public static final int placeHolderImage = 1186;
  
  public static final int placeOrder = 1187;
  
  public static final int placeOrderButtonContentDescription = 1188;
  
  public static final int placeOrderError = 1189;
  
  public static final int placeholderActive = 1190;
  
  public static final int placeholderEnabled = 1191;
  
  public static final int planDuration = 1192;
  
  public static final int planName = 1193;
  
  /**
   * pointAllocationStatusText (1194) and pointsAllocationStatusText (1195) are separate fields one
   * letter apart; at the sixth character 'A' (65) is below 's' (115). The remaining points names,
   * pointsAllocationSubHeader, pointsAllocationSubTitle and pointsAllocationTitle, take 1196 to
   * 1198.
   */
  public static final int pointAllocationStatusText = 1194;
  
  public static final int pointsAllocationStatusText = 1195;
  
  public static final int pointsAllocationSubHeader = 1196;
  
  public static final int pointsAllocationSubTitle = 1197;
  
  public static final int pointsAllocationTitle = 1198;
  
  public static final int popularPicksLiveData = 1199;
  
  /**
   * pos (1200) is a prefix of position (1201) and so takes the lower id. ppEmailDetailsViewmodel
   * (1202) comes next because at the second character 'o' (111) is below 'p' (112).
   */
  public static final int pos = 1200;
  
  public static final int position = 1201;
  
  public static final int ppEmailDetailsViewmodel = 1202;
  
  public static final int ppOtpViewModel = 1203;
  
  public static final int prefCharCount = 1204;
  
  public static final int preferenceSelected = 1205;
  
  public static final int preferencesList = 1206;
  
  public static final int preferredArm = 1207;
  
  public static final int preferredSubsGroupVisibility = 1208;
  
  public static final int premiumDeliveryBannerVisibility = 1209;
  
  public static final int premiumDiscountedSlotFee = 1210;
  
  public static final int premiumPillIsClicked = 1211;
  
  public static final int premiumReservedSlot = 1212;
  
  public static final int premiumSlotActiveFPUser = 1213;
  
  public static final int premiumSlotDateTime = 1214;
  
  public static final int premiumSlotFee = 1215;
  
  public static final int premiumSlotForMoreDelivery = 1216;
  
  public static final int preparationTime = 1217;
  
  public static final int preselectBestSlot = 1218;
  
  public static final int preselectFastestSlot = 1219;
  
  public static final int preselectFlashSlot = 1220;
  
  public static final int preselectPremiumSlot = 1221;
  
  public static final int preselectReserveSlot = 1222;
  
  public static final int previewSmsAlertVisibility = 1223;
  
  public static final int price = 1224;
  
  public static final int primaryCareProvider = 1225;
  
  public static final int priorityBannerModel = 1226;
  
  public static final int prizeTransaction = 1227;
  
  public static final int prizeTransactionModel = 1228;
  
  public static final int prizeUiModel = 1229;
  
  /**
   * product (1230) is the common prefix of a run of 33 names ending at productTitleStyle (1262).
   * Any new product-prefixed name lands inside that run, and profileEmailValue (1263) stays after
   * it because 'd' is below 'f' at the fourth character.
   */
  public static final int product = 1230;
  
  public static final int productAddButtonLabel = 1231;
  
  public static final int productAvgRating = 1232;
  
  public static final int productBasePrice = 1233;
  
  public static final int productCardDetails = 1234;
  
  public static final int productDeal = 1235;
  
  public static final int productDetailViewModel = 1236;
  
  public static final int productDetailsIngredientList = 1237;
  
  public static final int productDetailsList = 1238;
  
  public static final int productDetailsViewmodel = 1239;
  
  public static final int productEndDate = 1240;
  
  public static final int productImageList = 1241;
  
  public static final int productImageListIndicatorVisibility = 1242;
  
  public static final int productImageUrl = 1243;
  
  public static final int productImagesVisibility = 1244;
  
  public static final int productList = 1245;
  
  public static final int productListEmpty = 1246;
  
  public static final int productModel = 1247;
  
  public static final int productName = 1248;
  
  public static final int productOfferImageUrl = 1249;
  
  public static final int productOutOfStock = 1250;
  
  public static final int productPrice = 1251;
  
  public static final int productPricePerUnit = 1252;
  
  public static final int productPricePerUnitDesc = 1253;
  
  public static final int productQuantity = 1254;
  
  public static final int productRatingVisibility = 1255;
  
  public static final int productReviewCount = 1256;
  
  public static final int productReviewCtaListener = 1257;
  
  public static final int productReviewMediaListener = 1258;
  
  public static final int productSearchOnCartVisible = 1259;
  
  public static final int productSelectWeightLabel = 1260;
  
  public static final int productTitle = 1261;
  
  public static final int productTitleStyle = 1262;
  
  public static final int profileEmailValue = 1263;
  
  public static final int profileViewModel = 1264;
  
  public static final int programCode = 1265;
  
  public static final int progress = 1266;
  
  /**
   * progressBarShowing (1267) precedes progressBarShown (1268) because after 'progressBarSho' the
   * 'i' (105) is below 'n' (110). Further on, progressiveDescriptionText (1273) comes after
   * progressView (1272) because a lowercase 'i' after 'progress' outranks the capital 'V'.
   */
  public static final int progressBarShowing = 1267;
  
  public static final int progressBarShown = 1268;
  
  public static final int progressBarVisibility = 1269;
  
  public static final int progressDialogShown = 1270;
  
  public static final int progressShowing = 1271;
  
  public static final int progressView = 1272;
  
  public static final int progressiveDescriptionText = 1273;
  
  public static final int progressiveFlowViewModel = 1274;
  
  public static final int progressiveViewModel = 1275;
  
  public static final int promoBannerTitle = 1276;
  
  public static final int promoCodeItemVisibility = 1277;
  
  public static final int promoCodeSavings = 1278;
  
  public static final int promoCodes = 1279;
  
  public static final int promoDescription = 1280;
  
  public static final int promosLoadingState = 1281;
  
  public static final int proofOfDeliveryToggleButtonText = 1282;
  
  public static final int proofOfDeliveryType = 1283;
  
  public static final int properties = 1284;
  
  public static final int providerMappedStateList = 1285;
  
  public static final int providerState = 1286;
  
  public static final int providerStateError = 1287;
  
  public static final int pulledToRefresh = 1288;
  
  public static final int purchaseDate = 1289;
  
  public static final int purchaseSummaryContentDescription = 1290;
  
  public static final int purchaseSummaryImage = 1291;
  
  public static final int purchaseSummaryItems = 1292;
  
  public static final int pushSwitch = 1293;
  
  public static final int pushSwitchState = 1294;
  
  public static final int qualificationBehavior = 1295;
  
  public static final int quantity = 1296;
  
  public static final int question = 1297;
  
  /**
   * quickBasketViewModel (1298), quickBasketViewmodel (1299) and quickbasketViewModel (1300)
   * differ only in letter case and take three ids. At the sixth character the capital 'B' (66) is
   * below 'b' (98), which puts quickbasketViewModel last; between the other two, 'M' (77) is below
   * 'm' (109).
   */
  public static final int quickBasketViewModel = 1298;
  
  public static final int quickBasketViewmodel = 1299;
  
  public static final int quickbasketViewModel = 1300;
  
  public static final int race = 1301;
  
  public static final int radioGroupShown = 1302;
  
  public static final int radius = 1303;
  
  public static final int reOrderOrRefundAvailable = 1304;
  
  public static final int reasonsList = 1305;
  
  public static final int receipt = 1306;
  
  public static final int receiptDetails = 1307;
  
  public static final int receiptEnabledFirstButton = 1308;
  
  public static final int receiptEnabledSecondButton = 1309;
  
  public static final int receiptEnabledThirdButton = 1310;
  
  public static final int receiptItem = 1311;
  
  public static final int recentViewedModel = 1312;
  
  public static final int recipeCarouselTitle = 1313;
  
  public static final int recipeCarouselVisible = 1314;
  
  public static final int recipeModel = 1315;
  
  public static final int recommendedItemsCarouseHeader = 1316;
  
  public static final int recommendedText = 1317;
  
  public static final int recycledPhoneLoginFlow = 1318;
  
  public static final int recycledPhoneNumberFlow = 1319;
  
  public static final int redeemFreshPassOffer = 1320;
  
  public static final int redeemGamesPrize = 1321;
  
  public static final int refundItem = 1322;
  
  public static final int refundOrderConfirmationDataList = 1323;
  
  public static final int refundOrderDetailsList = 1324;
  
  public static final int refundOrderList = 1325;
  
  public static final int reinstateApiCallRequired = 1326;
  
  public static final int relatedOffersSearchQuery = 1327;
  
  public static final int relationship = 1328;
  
  public static final int relationshipModel = 1329;
  
  public static final int remainingItems = 1330;
  
  public static final int removeListener = 1331;
  
  public static final int requirement = 1332;
  
  public static final int requiresReturn = 1333;
  
  public static final int reservedSlotActiveFPUser = 1334;
  
  public static final int reservedSlotDateTime = 1335;
  
  public static final int reservedSlotDateTimeStyle = 1336;
  
  public static final int reservedSlotDiscountedFee = 1337;
  
  public static final int reservedSlotFee = 1338;
  
  public static final int reservedSlotFeeWaived = 1339;
  
  public static final int reservedSlotSnsLabelShown = 1340;
  
  public static final int restrictedItemsMessageVisibility = 1341;
  
  public static final int retrieveItemsError = 1342;
  
  public static final int retrieveStoresError = 1343;
  
  public static final int returningCustomer = 1344;
  
  public static final int revenue = 1345;
  
  public static final int reviewCard = 1346;
  
  public static final int reviewPlanScreen = 1347;
  
  public static final int reviewSubstitutionInfo = 1348;
  
  public static final int reviewSubstitutionsViewModel = 1349;
  
  public static final int reviewVisibility = 1350;
  
  public static final int reviewsEnabled = 1351;
  
  public static final int rewardCount = 1352;
  
  public static final int rewardPointGetFpText = 1353;
  
  public static final int rewardPointToggleOffGetFpText = 1354;
  
  public static final int rewardPointsToggleOffUiModel = 1355;
  
  public static final int rewardPointsToggleOnUiModel = 1356;
  
  public static final int rewardSummaryUiDataModel = 1357;
  
  public static final int rewardsAvailable = 1358;
  
  public static final int rewardsDontExpire = 1359;
  
  public static final int rewardsModel = 1360;
  
  public static final int rewardsPointsScoreCardVisibility = 1361;
  
  public static final int rewardsPointsText = 1362;
  
  public static final int rewardsRequired = 1363;
  
  public static final int rewardsRequiredText = 1364;
  
  public static final int rewardsStartSpending = 1365;
  
  public static final int rewardsTimeStamp = 1366;
  
  public static final int rewardsUiData = 1367;
  
  public static final int rightModel = 1368;
  
  /**
   * sNSCTAButtonVisible (1369) opens the 's' names right after rightModel (1368) and ahead of
   * saveAddressCtaText (1370), since its capital 'N' is below the lowercase 'a'.
   */
  public static final int sNSCTAButtonVisible = 1369;
  
  public static final int saveAddressCtaText = 1370;
  
  public static final int saveAndScheduleInfoDescription = 1371;
  
  public static final int saveAndSchedulePDPDescriptionCTAText = 1372;
  
  public static final int saveAndSchedulePDPDescriptionDetail = 1373;
  
  public static final int saveAndSchedulePDPInfoDescription = 1374;
  
  public static final int saveAndSchedulePDPInfoTitle = 1375;
  
  public static final int saveAndScheduleProductCardInfoDescription = 1376;
  
  public static final int saveAndScheduleVisibility = 1377;
  
  public static final int saveButtonText = 1378;
  
  public static final int saveScheduleFullFillmentDate = 1379;
  
  /**
   * savingVisible (1380) precedes savings (1381) because after 'saving' the capital 'V' (86) is
   * below the lowercase 's' (115). savings is then the prefix of savingsGreaterThanOne (1382) and
   * savingsSubCopy (1383).
   */
  public static final int savingVisible = 1380;
  
  public static final int savings = 1381;
  
  public static final int savingsGreaterThanOne = 1382;
  
  public static final int savingsSubCopy = 1383;
  
  public static final int scanQrCodeUiModel = 1384;
  
  public static final int scheduleAndSaveViewModel = 1385;
  
  public static final int scheduleSaveInfoText = 1386;
  
  public static final int scheduleSlotSelectorViewModel = 1387;
  
  public static final int scheduledDate = 1388;
  
  public static final int scorecard = 1389;
  
  public static final int screenVisibility = 1390;
  
  public static final int searchAutoSuggestionsList = 1391;
  
  public static final int searchCTA = 1392;
  
  public static final int searchData = 1393;
  
  public static final int searchIconToBeShown = 1394;
  
  public static final int searchItem = 1395;
  
  public static final int searchProductItems = 1396;
  
  public static final int searchProductList = 1397;
  
  public static final int searchQuery = 1398;
  
  public static final int searchResult = 1399;
  
  public static final int searchResultScreen = 1400;
  
  public static final int searchSuggestionsList = 1401;
  
  public static final int searchTextFocus = 1402;
  
  public static final int searchViewModel = 1403;
  
  /**
   * searchViewModel (1403) and searchviewmodel (1404) are adjacent distinct ids, split at the
   * seventh character where 'V' (86) is below 'v' (118). seasonalSearchLiveData (1405) follows
   * because at the fourth character 'r' is below 's'.
   */
  public static final int searchviewmodel = 1404;
  
  public static final int seasonalSearchLiveData = 1405;
  
  public static final int secondDigit = 1406;
  
  public static final int secondDoseMsg = 1407;
  
  public static final int sectionText = 1408;
  
  public static final int seeAllOnClick = 1409;
  
  public static final int seeAllViewModel = 1410;
  
  public static final int seeMoreModel = 1411;
  
  public static final int selectAddress = 1412;
  
  public static final int selectAddressObject = 1413;
  
  public static final int selectAll = 1414;
  
  public static final int selectedAddress = 1415;
  
  public static final int selectedAddressId = 1416;
  
  public static final int selectedAmount = 1417;
  
  public static final int selectedDealsType = 1418;
  
  public static final int selectedDeliveryType = 1419;
  
  public static final int selectedEliteSlot = 1420;
  
  public static final int selectedImagePosition = 1421;
  
  public static final int selectedIndicator = 1422;
  
  public static final int selectedMorePill = 1423;
  
  public static final int selectedMyListType = 1424;
  
  public static final int selectedMyListTypeTextNew = 1425;
  
  public static final int selectedPaymentImage = 1426;
  
  public static final int selectedPosition = 1427;
  
  public static final int selectedPreference = 1428;
  
  public static final int selectedSortOption = 1429;
  
  public static final int selectedStoreId = 1430;
  
  public static final int selectedVehicleAndColor = 1431;
  
  public static final int selectedZipcode = 1432;
  
  public static final int selectionModel = 1433;
  
  public static final int sellerAddress = 1434;
  
  public static final int sellerEmail = 1435;
  
  public static final int sellerId = 1436;
  
  public static final int sellerImage = 1437;
  
  public static final int sellerLogo = 1438;
  
  public static final int sellerName = 1439;
  
  public static final int sendCodeViaEmailText = 1440;
  
  public static final int serviceFee = 1441;
  
  public static final int serviceInfo = 1442;
  
  public static final int serviceTypeDelivery = 1443;
  
  public static final int serviceTypeString = 1444;
  
  public static final int serviceTypeVisibility = 1445;
  
  public static final int sessionToken = 1446;
  
  public static final int setClubInfoChanges = 1447;
  
  public static final int setHouseholdButtonBackground = 1448;
  
  public static final int setSubstitutionString = 1449;
  
  public static final int setTextHowItWorksBtn = 1450;
  
  public static final int setToolBarText = 1451;
  
  public static final int settingsList = 1452;
  
  public static final int shippingFee = 1453;
  
  public static final int shippingFeeThreshold = 1454;
  
  public static final int shopNowListener = 1455;
  
  public static final int shopOnCsStoreBtnCtaLabel = 1456;
  
  public static final int shoppingListDismissibleBannerData = 1457;
  
  public static final int shoppingListItemCountText = 1458;
  
  public static final int shouldDisplayCelebrationMoments = 1459;
  
  public static final int shouldElevateConfirmButtonContainer = 1460;
  
  public static final int shouldEnableSaveBtn = 1461;
  
  public static final int shouldFetchNextRecipesPage = 1462;
  
  public static final int shouldHideSearchView = 1463;
  
  public static final int shouldShowBYOBBanner = 1464;
  
  public static final int shouldShowChatBot = 1465;
  
  public static final int shouldShowChatIcon = 1466;
  
  public static final int shouldShowContextualComposeView = 1467;
  
  public static final int shouldShowFlashSlot = 1468;
  
  public static final int shouldShowFlashUnavailableSlot = 1469;
  
  public static final int shouldShowMarketplaceConfirmationLayoutOldEditFlow = 1470;
  
  public static final int shouldShowMergeProgressComposeView = 1471;
  
  public static final int shouldShowNewAlcoholRestrictionMessage = 1472;
  
  public static final int shouldShowOldViewInviteUI = 1473;
  
  public static final int shouldShowPremiumSlot = 1474;
  
  public static final int shouldShowPrescriptionRefillsDugSlotSelectedText = 1475;
  
  public static final int shouldShowPrescriptionRefillsDugText = 1476;
  
  public static final int shouldShowSavingsBreakdownAppbar = 1477;
  
  public static final int shouldShowSavingsBreakdownView = 1478;
  
  public static final int shouldShowScrollAnimation = 1479;
  
  public static final int shouldShowShoppingListDismissibleBanner = 1480;
  
  /**
   * show2ndDoseForm (1481) opens the run of names starting 'show', which continues to
   * showZipCodeStatus (1654), 174 ids. The digit '2' puts it ahead of showACHEditBottomSheet
   * (1482), and the run follows the should names, ending with
   * shouldShowShoppingListDismissibleBanner (1480), because 'u' (117) is below 'w' (119).
   */
  public static final int show2ndDoseForm = 1481;
  
  public static final int showACHEditBottomSheet = 1482;
  
  public static final int showAccountSheet = 1483;
  
  public static final int showAchOption = 1484;
  
  public static final int showActionBtn = 1485;
  
  public static final int showActiveAccount = 1486;
  
  public static final int showAddPaymentMethods = 1487;
  
  public static final int showAddToListCTA = 1488;
  
  public static final int showAddress1Status = 1489;
  
  public static final int showAddress2Status = 1490;
  
  public static final int showAggregateToolBar = 1491;
  
  public static final int showAlertMessage = 1492;
  
  public static final int showAnimation = 1493;
  
  public static final int showBestSlot = 1494;
  
  public static final int showBottomSheetprogressDialog = 1495;
  
  public static final int showBottomView = 1496;
  
  public static final int showButton = 1497;
  
  public static final int showButtonLayoutWithReceipt = 1498;
  
  public static final int showButtonNext = 1499;
  
  public static final int showCardBanner = 1500;
  
  public static final int showCardInfoError = 1501;
  
  public static final int showCardOption = 1502;
  
  public static final int showCartEstSubtotal = 1503;
  
  public static final int showCashRewardsToggleOnUI = 1504;
  
  public static final int showChange = 1505;
  
  public static final int showChatBot = 1506;
  
  public static final int showChatButton = 1507;
  
  public static final int showChatButtonV1 = 1508;
  
  public static final int showChatWithUsBottomCTA = 1509;
  
  public static final int showChatWithUsBottomCTAPostBeta = 1510;
  
  public static final int showChatWithUsCTA = 1511;
  
  public static final int showClippedAndAddedText = 1512;
  
  public static final int showClippedText = 1513;
  
  public static final int showCollapsedDUGInstructions = 1514;
  
  public static final int showConfirmEmailStatus = 1515;
  
  public static final int showContinueWithoutSharingCTA = 1516;
  
  public static final int showCount = 1517;
  
  public static final int showCountAggregateToolBar = 1518;
  
  public static final int showCtaLayoutBackground = 1519;
  
  public static final int showCtaProgress = 1520;
  
  public static final int showCustomerReviews = 1521;
  
  public static final int showDealsFilterPills = 1522;
  
  public static final int showDeclineBody = 1523;
  
  public static final int showDeclineHeader = 1524;
  
  public static final int showDeleteButton = 1525;
  
  public static final int showDeliverStoresErrorSection = 1526;
  
  public static final int showDeliveryAddress = 1527;
  
  public static final int showDisplayCheckoutByTimeTS = 1528;
  
  public static final int showDisplayCheckoutByTimeTSWithBackground = 1529;
  
  public static final int showDivider = 1530;
  
  public static final int showDividerLine = 1531;
  
  public static final int showDonation = 1532;
  
  public static final int showDonationBottomSheet = 1533;
  
  public static final int showDonationFlow = 1534;
  
  public static final int showDoorDashMarketingBanner = 1535;
  
  public static final int showDownArrow = 1536;
  
  public static final int showDrawableEnd = 1537;
  
  public static final int showDriverInfo = 1538;
  
  public static final int showDriverTipSection = 1539;
  
  public static final int showDugArrivalProgress = 1540;
  
  public static final int showEditHouseholdMemberOptionVisible = 1541;
  
  public static final int showEditStore = 1542;
  
  public static final int showEmail = 1543;
  
  public static final int showEmailConfirmation = 1544;
  
  public static final int showEmailSignUpFailure = 1545;
  
  public static final int showEmailSignUpSuccess = 1546;
  
  public static final int showEmailStatus = 1547;
  
  public static final int showEndemicBanner = 1548;
  
  public static final int showEnhancedViewInviteUI = 1549;
  
  public static final int showEnterOTPView = 1550;
  
  public static final int showError = 1551;
  
  public static final int showFastestSlot = 1552;
  
  public static final int showFlashDugLegalDisclaimer = 1553;
  
  public static final int showFlashDugToolBar = 1554;
  
  public static final int showFlashLightningDrawable = 1555;
  
  public static final int showFlashLightningDrawableV2 = 1556;
  
  public static final int showFlashSlot = 1557;
  
  public static final int showFpBanner = 1558;
  
  public static final int showFullScreenShimmer = 1559;
  
  public static final int showGetStarted = 1560;
  
  public static final int showGuestUserPartialZipcodeLayout = 1561;
  
  public static final int showHandeItToMeDisclaimer = 1562;
  
  public static final int showHeader = 1563;
  
  public static final int showHhMemberRadioButton = 1564;
  
  public static final int showHighlightSavings = 1565;
  
  public static final int showHouseholdInvitationView = 1566;
  
  public static final int showIllustration = 1567;
  
  public static final int showInactiveAccount = 1568;
  
  public static final int showIncludeButtonLayout = 1569;
  
  public static final int showInvalidBdayError = 1570;
  
  public static final int showLayoutProgress = 1571;
  
  public static final int showListSugesstionOnceInAWeek = 1572;
  
  public static final int showLoading = 1573;
  
  public static final int showMap = 1574;
  
  public static final int showMarketingConsent = 1575;
  
  public static final int showMemberSavings = 1576;
  
  public static final int showMemberSavingsHeader = 1577;
  
  public static final int showMessage = 1578;
  
  public static final int showMinimumFeeText = 1579;
  
  public static final int showMoreTimesReserveSlot = 1580;
  
  public static final int showNegativeValue = 1581;
  
  public static final int showNextDayCheckIn = 1582;
  
  public static final int showNoFamilyLandingScreen = 1583;
  
  public static final int showNonEndemicBanner = 1584;
  
  public static final int showNudgeEffect = 1585;
  
  public static final int showNutritionInsights = 1586;
  
  /**
   * showOTPselection (1587) lies between showNutritionInsights (1586) and showOldViewInviteUI
   * (1588). 'N' is below 'O' at the fifth character, and at the sixth the capital 'T' (84) is
   * below the lowercase 'l' (108), so 'showOT' sorts ahead of 'showOl'.
   */
  public static final int showOTPselection = 1587;
  
  public static final int showOldViewInviteUI = 1588;
  
  public static final int showOrHideAttemptsRemainingText = 1589;
  
  public static final int showPaymentDisabled = 1590;
  
  public static final int showPayments = 1591;
  
  public static final int showPointsAllocation = 1592;
  
  public static final int showPointsAllocationText = 1593;
  
  public static final int showPopularPicksRecentlyViewed = 1594;
  
  public static final int showPremiumSlot = 1595;
  
  public static final int showProgress = 1596;
  
  public static final int showProgressBar = 1597;
  
  public static final int showProgressView = 1598;
  
  public static final int showPromoBanner = 1599;
  
  public static final int showPromotional = 1600;
  
  public static final int showProofOfDeliveryCoordinate = 1601;
  
  public static final int showProofOfDeliveryImage = 1602;
  
  public static final int showProofOfDeliveryToggle = 1603;
  
  public static final int showPurchaseItems = 1604;
  
  public static final int showPurchaseSummary = 1605;
  
  public static final int showPush = 1606;
  
  public static final int showQualifyingItemsTitle = 1607;
  
  public static final int showQuickBasketBanner = 1608;
  
  public static final int showQuickBasketBannerForEmptyItems = 1609;
  
  public static final int showReEntryAnimation = 1610;
  
  public static final int showRefundButton = 1611;
  
  public static final int showRefundButtonV1 = 1612;
  
  public static final int showRefundStatusButton = 1613;
  
  public static final int showRefundStatusButtonUI = 1614;
  
  public static final int showReorderButton = 1615;
  
  public static final int showReorderButtonV1 = 1616;
  
  public static final int showReviewSubstitutionLayout = 1617;
  
  public static final int showRewardPointsToggleOnUI = 1618;
  
  public static final int showRoktAd = 1619;
  
  public static final int showSNSItemsLayoutV2 = 1620;
  
  /**
   * showSNSItemsLayoutV2 (1620), the three showSSO names (1621 to 1623) and the four showSVC names
   * (1624 to 1627) all precede showSavedEmail (1628), since 'N', 'S' and 'V' are below the
   * lowercase 'a'. Inside the SSO group, showSSOLinkingProgressBar comes last because its
   * lowercase 'i' outranks the 'F' and 'S' of the other two.
   */
  public static final int showSSOLinkFailure = 1621;
  
  public static final int showSSOLinkSuccess = 1622;
  
  public static final int showSSOLinkingProgressBar = 1623;
  
  public static final int showSVCAddFundsBottomSheet = 1624;
  
  public static final int showSVCBalance = 1625;
  
  public static final int showSVCBanner = 1626;
  
  public static final int showSVCOption = 1627;
  
  public static final int showSavedEmail = 1628;
  
  public static final int showSavedOrEnterAddressLayout = 1629;
  
  public static final int showShimmer = 1630;
  
  public static final int showShimmerView = 1631;
  
  public static final int showSlotHeader = 1632;
  
  public static final int showSlotPills = 1633;
  
  public static final int showSortlayout = 1634;
  
  public static final int showStatus = 1635;
  
  public static final int showSummaryFlag = 1636;
  
  public static final int showTabs = 1637;
  
  public static final int showThankYouView = 1638;
  
  public static final int showTimeAndCaloriesLabel = 1639;
  
  public static final int showTimeAndTextForTwoWay = 1640;
  
  public static final int showToolbar = 1641;
  
  public static final int showTwoWayChatBadge = 1642;
  
  public static final int showUserRegisteredMessage = 1643;
  
  public static final int showVerification = 1644;
  
  public static final int showVerifyNow = 1645;
  
  public static final int showViewAllDeals = 1646;
  
  public static final int showWaitLayout = 1647;
  
  public static final int showWaitText = 1648;
  
  public static final int showWeeklyAdAddedAndRemoveText = 1649;
  
  public static final int showWelcomeUI = 1650;
  
  public static final int showYourUsualsBuyItAgainLayout = 1651;
  
  public static final int showZipCode = 1652;
  
  public static final int showZipCodeError = 1653;
  
  public static final int showZipCodeStatus = 1654;
  
  public static final int signInSubTitle = 1655;
  
  public static final int signInTitle = 1656;
  
  public static final int signUpBtnText = 1657;
  
  public static final int signUpDesc = 1658;
  
  public static final int signUpFlowDescText = 1659;
  
  public static final int signUpResponseData = 1660;
  
  public static final int signUpTitle = 1661;
  
  public static final int signature = 1662;
  
  public static final int signatureConsentChecked = 1663;
  
  public static final int singleBasketCartSummaryUiModel = 1664;
  
  public static final int singleBasketExpanded = 1665;
  
  public static final int singleBasketUiModel = 1666;
  
  public static final int singleBasketVendorId = 1667;
  
  public static final int singleSubstitutionScreenEnabled = 1668;
  
  public static final int skinnyBannerModel = 1669;
  
  /**
   * skipVisibility sits where its spelling puts it, between skinnyBannerModel (1669) and
   * slotAddressCardHeader (1670), but those two neighbours differ by one, so it takes no place in
   * the running count. With 1948 the largest value, a table indexed by these ids needs 1949 slots,
   * of which 1932 to 1947 belong to no field here.
   */
  public static final int skipVisibility = 1948;
  
  /**
   * slotAddressCardHeader resumes the count at 1670, one above skinnyBannerModel, as though
   * skipVisibility were not listed. From here each id is again one above the field before it, so
   * counting places from FeatureFlag gives a number one too high unless skipVisibility is also
   * left out. Code that gathers these fields by reflection gets them from Class.getDeclaredFields
   * in no promised order, so it has to read each field's value rather than rely on its array
   * position.
   */
  public static final int slotAddressCardHeader = 1670;
  
  public static final int slotAddressContentDesc = 1671;
  
  public static final int slotContainerErrorMsg = 1672;
  
  public static final int slotContainerStrokeColor = 1673;
  
  public static final int slotDayAndDateContentDescription = 1674;
  
  public static final int slotSelected = 1675;
  
  public static final int slotSelectorIcon = 1676;
  
  public static final int slotSelectorTitle = 1677;
  
  public static final int smsAlert = 1678;
  
  public static final int smsAlertIcon = 1679;
  
  public static final int smsOptIn = 1680;
  
  public static final int smsText = 1681;
  
  public static final int snapEligible = 1682;
  
  public static final int snsBackButtonVisibility = 1683;
  
  public static final int snsDifferenceText = 1684;
  
  public static final int snsFrequencyText = 1685;
  
  public static final int snsItemScheduleSaveCountText = 1686;
  
  public static final int snsMessagesEnabled = 1687;
  
  public static final int snsPreference = 1688;
  
  /**
   * The snsRecurringOrderSheet names run 1689 to 1693 by the text after the prefix: CtaText,
   * FulfillmentText, SavingText, SubTitle, Title. SavingText precedes SubTitle because 'a' is
   * below 'u', and SubTitle precedes Title because 'S' is below 'T'.
   */
  public static final int snsRecurringOrderSheetCtaText = 1689;
  
  public static final int snsRecurringOrderSheetFulfillmentText = 1690;
  
  public static final int snsRecurringOrderSheetSavingText = 1691;
  
  public static final int snsRecurringOrderSheetSubTitle = 1692;
  
  public static final int snsRecurringOrderSheetTitle = 1693;
  
  public static final int snsTermsVisibility = 1694;
  
  public static final int sortByExpiry = 1695;
  
  public static final int sortCTA = 1696;
  
  public static final int ssCartVthree = 1697;
  
  /**
   * ssn (1698) follows ssCartVthree (1697) because at the third character the capital 'C' is below
   * 'n', and precedes ssoErrorSignInBtnText (1699) because 'n' is below 'o'.
   */
  public static final int ssn = 1698;
  
  public static final int ssoErrorSignInBtnText = 1699;
  
  public static final int startIndex = 1700;
  
  public static final int startShoppingFreshPassOffer = 1701;
  
  public static final int startingStoreId = 1702;
  
  /**
   * state (1703) is the prefix of stateError, stateModel and stateToken (1704 to 1706), and
   * stationUiData (1707) follows the group because after 'stat' the 'e' (101) is below 'i' (105).
   */
  public static final int state = 1703;
  
  public static final int stateError = 1704;
  
  public static final int stateModel = 1705;
  
  public static final int stateToken = 1706;
  
  public static final int stationUiData = 1707;
  
  public static final int stepsCount = 1708;
  
  public static final int stickyCtaVisibility = 1709;
  
  /**
   * store (1710) opens the store-prefixed names up to storeTitleContentDescription (1724). The
   * plural stores (1725) and storesList (1726) come only after all of them, because a lowercase
   * 's' (115) after 'store' outranks every capital.
   */
  public static final int store = 1710;
  
  public static final int storeAddress = 1711;
  
  public static final int storeAssociated = 1712;
  
  public static final int storeBanner = 1713;
  
  public static final int storeBannerImage = 1714;
  
  public static final int storeBannerName = 1715;
  
  public static final int storeGiftEnabled = 1716;
  
  public static final int storeId = 1717;
  
  public static final int storeInfo = 1718;
  
  public static final int storeMapEnabled = 1719;
  
  public static final int storePhoneNumber = 1720;
  
  public static final int storePhoneNumberError = 1721;
  
  public static final int storePhoneNumberErrorText = 1722;
  
  public static final int storePhoneNumbers = 1723;
  
  public static final int storeTitleContentDescription = 1724;
  
  public static final int stores = 1725;
  
  public static final int storesList = 1726;
  
  public static final int strBanner = 1727;
  
  public static final int streetAddress = 1728;
  
  public static final int streetAddressError = 1729;
  
  /**
   * subHeader (1730) and subheader (1740) are ten ids apart. After 'sub', every name continuing
   * with a capital (subHeaderMessage, subItem, subItemPriceQty, subItemVisibility, subText,
   * subTextMarketingConsent, subTitle, subTotal) sorts first, and subbedUserLandingMode (1739)
   * fits in before subheader because 'b' (98) is below 'h' (104).
   */
  public static final int subHeader = 1730;
  
  public static final int subHeaderMessage = 1731;
  
  public static final int subItem = 1732;
  
  public static final int subItemPriceQty = 1733;
  
  public static final int subItemVisibility = 1734;
  
  public static final int subText = 1735;
  
  public static final int subTextMarketingConsent = 1736;
  
  public static final int subTitle = 1737;
  
  public static final int subTotal = 1738;
  
  public static final int subbedUserLandingMode = 1739;
  
  public static final int subheader = 1740;
  
  public static final int submitButtonEnabled = 1741;
  
  public static final int subsBtnText = 1742;
  
  public static final int subscribeAndAddToCartCTAText = 1743;
  
  /**
   * This field (1744) follows subscribeAndAddToCartCTAText (1743) because the two names first
   * differ at the letter after 'C', where 'T' (84) is below 't' (116). They are separate
   * constants, and only the exact spelling a caller writes decides which id it gets.
   */
  public static final int subscribeAndAddToCartCtaText = 1744;
  
  public static final int subscriptionAmount = 1745;
  
  public static final int subscriptionCancelMessage = 1746;
  
  public static final int subscriptionDetails = 1747;
  
  public static final int subscriptionDiscount = 1748;
  
  public static final int subscriptionDiscountNewUiVisibility = 1749;
  
  public static final int subscriptionDiscountVisibility = 1750;
  
  public static final int subscriptionHeader = 1751;
  
  public static final int subscriptionPlanAmount = 1752;
  
  public static final int subscriptionPlanDate = 1753;
  
  public static final int subscriptionPlanId = 1754;
  
  public static final int subscriptionPlanTaxType = 1755;
  
  public static final int subscriptionPlanType = 1756;
  
  public static final int subscriptionRenewalDetails = 1757;
  
  public static final int subscriptionStatus = 1758;
  
  public static final int subscriptionStatusTrial = 1759;
  
  public static final int subscriptionTermsId = 1760;
  
  public static final int subscriptionText = 1761;
  
  public static final int subscriptionTextColor = 1762;
  
  public static final int subscriptionTitle = 1763;
  
  public static final int substitutionCloseDescription = 1764;
  
  public static final int substitutionConfirmString = 1765;
  
  public static final int substitutionData = 1766;
  
  public static final int substitutionHeaderMessageString = 1767;
  
  public static final int substitutionOnClickListener = 1768;
  
  public static final int substitutionPreferenceSelected = 1769;
  
  public static final int substitutionTitle = 1770;
  
  public static final int substitutionV2FlowViewModel = 1771;
  
  public static final int substitutionV2UiModel = 1772;
  
  public static final int substitutionViewItem = 1773;
  
  public static final int subtitleString = 1774;
  
  public static final int summarySectionCollapsed = 1775;
  
  public static final int suspendedUser = 1776;
  
  public static final int svcBalance = 1777;
  
  public static final int swapProduct = 1778;
  
  public static final int switchPlanConfirmation = 1779;
  
  public static final int tag = 1780;
  
  public static final int tender = 1781;
  
  public static final int tenderAdapter = 1782;
  
  public static final int tenderDetailsVisible = 1783;
  
  public static final int tenderId = 1784;
  
  public static final int tenders = 1785;
  
  public static final int termOfServiceText = 1786;
  
  public static final int termsOfUseContactInfoForm = 1787;
  
  public static final int termsOfUseText = 1788;
  
  public static final int textColor = 1789;
  
  public static final int textEmailConsent = 1790;
  
  public static final int textHideAll = 1791;
  
  public static final int thankYouMessage = 1792;
  
  public static final int thirdDigit = 1793;
  
  public static final int tile = 1794;
  
  public static final int timeSlotListener = 1795;
  
  public static final int timeSlots = 1796;
  
  /**
   * title (1797) is the prefix of titleContentDesc (1798), titleTextColor (1799) and titleTextView
   * (1800). The last two share 'titleText' and split at 'C' below 'V'.
   */
  public static final int title = 1797;
  
  public static final int titleContentDesc = 1798;
  
  public static final int titleTextColor = 1799;
  
  public static final int titleTextView = 1800;
  
  public static final int toDisplayComposePC = 1801;
  
  public static final int toShowMap = 1802;
  
  public static final int toastMessage = 1803;
  
  public static final int toolBarBackArrowImage = 1804;
  
  public static final int toolBarTitle = 1805;
  
  public static final int toolBarTitleColor = 1806;
  
  public static final int toolBarTitleWithStyle = 1807;
  
  public static final int toolbarBackground = 1808;
  
  public static final int toolbarNavigationIcon = 1809;
  
  public static final int toolbarVisibility = 1810;
  
  public static final int topToBottomOfForReviewSubsButton = 1811;
  
  public static final int topicSelected = 1812;
  
  public static final int topicSelectedValidated = 1813;
  
  public static final int totalAmount = 1814;
  
  public static final int totalBasketCount = 1815;
  
  public static final int totalCartCount = 1816;
  
  public static final int totalCount = 1817;
  
  public static final int totalItemCount = 1818;
  
  public static final int totalItems = 1819;
  
  public static final int totalItemsCountAtCheckout = 1820;
  
  public static final int totalItemsPagination = 1821;
  
  public static final int totalLastOrderCountNotInsideCart = 1822;
  
  public static final int totalLastOrderCounts = 1823;
  
  public static final int totalPodsCount = 1824;
  
  public static final int totalReviewsVisibility = 1825;
  
  public static final int totalSearchResultsCount = 1826;
  
  public static final int totalSize = 1827;
  
  public static final int totalTax = 1828;
  
  public static final int trackingOrdersList = 1829;
  
  public static final int trendingSearchLiveData = 1830;
  
  public static final int twoWayDeliveryDateVisibility = 1831;
  
  public static final int twoWayDeliveryTimeTextVisibility = 1832;
  
  public static final int twoWayToolTipType = 1833;
  
  /**
   * type (1834) is followed by uiModel (1835), uicarouselmodel (1836) and uimodel (1837): after
   * 'ui', 'M' (77) is below 'c' (99), which is below 'm' (109), so a third name separates the two
   * spellings. The capitalized UiModel sits far from all three at 3.
   */
  public static final int type = 1834;
  
  public static final int uiModel = 1835;
  
  public static final int uicarouselmodel = 1836;
  
  public static final int uimodel = 1837;
  
  public static final int unAvailableFlashDeliverySlotForMoreDelivery = 1838;
  
  public static final int unAvailableFlashDugSlotForMoreDelivery = 1839;
  
  public static final int unAvailableFlashSlotForMoreSection = 1840;
  
  public static final int unAvailableFlashSlotIdForMoreDelivery = 1841;
  
  public static final int unAvailableFlashSlotReleaseCode = 1842;
  
  public static final int unavailabilityMessage = 1843;
  
  public static final int unavailableItems = 1844;
  
  public static final int unavailableItemsErrorString = 1845;
  
  public static final int unavailableItemsList = 1846;
  
  public static final int underline = 1847;
  
  public static final int unifiedValue = 1848;
  
  public static final int unknownEvent = 1849;
  
  public static final int updatePaymentAvailable = 1850;
  
  public static final int updatePaymentUrl = 1851;
  
  public static final int updateYourOrderString = 1852;
  
  public static final int updatedSubstitutionStatus = 1853;
  
  public static final int updatedTermsOfUse = 1854;
  
  public static final int updatingPaymentDetails = 1855;
  
  public static final int url = 1856;
  
  public static final int usageType = 1857;
  
  public static final int userContactInfo = 1858;
  
  public static final int userEmail = 1859;
  
  /**
   * userExisted (1860) and this field (1861) are adjacent; at the tenth character 'e' (101) is
   * below 's' (115). userFullAddress (1862) follows both because 'E' is below 'F' at the fifth
   * character.
   */
  public static final int userExisted = 1860;
  
  public static final int userExists = 1861;
  
  public static final int userFullAddress = 1862;
  
  public static final int userFullAddressType = 1863;
  
  public static final int userHasAddresses = 1864;
  
  public static final int userId = 1865;
  
  public static final int userInfo = 1866;
  
  public static final int userName = 1867;
  
  public static final int userOnFreeTrial = 1868;
  
  public static final int userOtpLegalInfo = 1869;
  
  public static final int userOtpSentInfo = 1870;
  
  public static final int userPhone = 1871;
  
  public static final int userPolicy = 1872;
  
  public static final int userPolicyContentDesc = 1873;
  
  public static final int userPreferences = 1874;
  
  public static final int userPrefs = 1875;
  
  public static final int userProfileViewModel = 1876;
  
  public static final int userType = 1877;
  
  public static final int userTypeValue = 1878;
  
  public static final int userTypeValueDesc = 1879;
  
  public static final int userValue = 1880;
  
  /**
   * utils (1881) precedes utilsApi (1882) and utilsFeature (1883) as their common prefix, and the
   * two extensions order by their capitals, 'A' before 'F'. vaccinationLocation (1884) follows
   * because 'v' is above 'u'.
   */
  public static final int utils = 1881;
  
  public static final int utilsApi = 1882;
  
  public static final int utilsFeature = 1883;
  
  public static final int vaccinationLocation = 1884;
  
  public static final int vaccineModel = 1885;
  
  public static final int vaccineName = 1886;
  
  public static final int vaccineTimeSlotModel = 1887;
  
  public static final int validBirthdayDate = 1888;
  
  public static final int validPartialCoverageAddress = 1889;
  
  public static final int validationSuccess = 1890;
  
  public static final int vehicleColorThemeId = 1891;
  
  public static final int vehicleId = 1892;
  
  public static final int vehicleInfo = 1893;
  
  public static final int vehicleInformation = 1894;
  
  public static final int vehicleVisibility = 1895;
  
  public static final int versionNumber = 1896;
  
  public static final int viewMapButtonState = 1897;
  
  public static final int viewModel = 1898;
  
  public static final int viewModelWallet = 1899;
  
  public static final int viewSeparateCarouselVisibility = 1900;
  
  public static final int viewType = 1901;
  
  /**
   * This field (1902) is separated from viewModel (1898) by three names: viewModelWallet (1899)
   * extends viewModel, while viewSeparateCarouselVisibility (1900) and viewType (1901) continue
   * 'view' with a capital, which sorts below the lowercase 'm'. visibility (1903) follows because
   * at the third character 'e' is below 's'.
   */
  public static final int viewmodel = 1902;
  
  public static final int visibility = 1903;
  
  public static final int visibilityCheckboxSignup = 1904;
  
  public static final int visibilityForSortPills = 1905;
  
  public static final int visible = 1906;
  
  public static final int visibleNavigationCardView1 = 1907;
  
  public static final int visibleNavigationCardView2 = 1908;
  
  public static final int visibleNoResults = 1909;
  
  public static final int visibleWeeklyAdsCarousel = 1910;
  
  /**
   * vm (1911) comes after visibleWeeklyAdsCarousel (1910), the last 'vi' name, because its second
   * character 'm' is above 'i'; a two-letter name can sort after far longer ones without any
   * prefix relation.
   */
  public static final int vm = 1911;
  
  public static final int waitFor30Sec = 1912;
  
  public static final int walledGardenImageType = 1913;
  
  public static final int walledGardenSnapEligible = 1914;
  
  public static final int walletLoadingState = 1915;
  
  public static final int warningTextAndIconVisibility = 1916;
  
  public static final int weeklyAdOffer = 1917;
  
  public static final int weeklyAdsAdded = 1918;
  
  public static final int weight = 1919;
  
  public static final int welcomeOfferFragment = 1920;
  
  public static final int wellNessTagList = 1921;
  
  public static final int wellNessTagsInConfigRes = 1922;
  
  public static final int wellNessTagsList = 1923;
  
  public static final int wellNessTagsVisibility = 1924;
  
  public static final int wineOrderCheckoutMode = 1925;
  
  public static final int wineWalledGardenProgram = 1926;
  
  public static final int yourUsualsViewMetric = 1927;
  
  public static final int zipCode = 1928;
  
  /**
   * zipCodeError (1929) extends zipCode (1928) and is itself the prefix of zipCodeErrorMessage
   * (1930), so the three form a chain of consecutive ids with nothing between them.
   */
  public static final int zipCodeError = 1929;
  
  /**
   * zipcodeValidationResponse follows this field at 1931 because its lowercase 'c' (99) comes
   * after the capital 'C' (67) shared by every zipCode name. A name made of 'zipcode' plus a
   * character below 'V' would sort between the two.
   */
  public static final int zipCodeErrorMessage = 1930;
  
  /**
   * This is the last field. Adding a name anywhere other than the end of the order means renumbering every field
   * after it to keep values ascending without gaps. Since the values are inlined, every class that
   * uses any renumbered field then has to be recompiled as well.
   */
  public static final int zipcodeValidationResponse = 1931;
}

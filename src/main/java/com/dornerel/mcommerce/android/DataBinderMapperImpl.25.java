package com.dornerel.mcommerce.android;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps data binding variable ids to their names. The table below is the only state shown here, and
 * each name is paired with exactly one integer id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Being a static nested class, this holder is initialized only on first use. Loading
     * DataBinderMapperImpl alone does not build the table, so a binding that never asks for a name
     * never pays for it.
     */
    private static class InnerBrLookup {
        /**
         * 1932 is only an initial capacity for the SparseArray, not an upper bound. A put past
         * that count grows the backing arrays. The 500 entries put below fill about a quarter of
         * it. Keys are plain ints, so lookups avoid Integer boxing. An id with no put returns null
         * from SparseArray.get rather than throwing.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1932);

        // Fills the first block of binding ids with their binding names.
        private static void internalPopulateBRLookup0() {
            // Id 0 is "_all", the androidx.databinding name meaning every bindable property
            // changed at once. It sits at 0 ahead of all other names even though it does not
            // follow their sort order. Moving it would make id 0 report an ordinary property name
            // instead.
            InnerBrLookup.sKeys.put(0, "_all");
            // From id 1 on, names are ordered by raw character code, not case-insensitively.
            // Capitalized names therefore precede all lowercase ones.
            // "WeeklySavingItemClickListener" at 4 comes before "acceptanceMessage" at 5 because
            // 'W' is below 'a'.
            InnerBrLookup.sKeys.put(1, "FeatureFlag");
            InnerBrLookup.sKeys.put(2, "FlipItemClickListener");
            InnerBrLookup.sKeys.put(3, "UiModel");
            InnerBrLookup.sKeys.put(4, "WeeklySavingItemClickListener");
            InnerBrLookup.sKeys.put(5, "acceptanceMessage");
            InnerBrLookup.sKeys.put(6, "accessibilityListener");
            InnerBrLookup.sKeys.put(7, "account");
            InnerBrLookup.sKeys.put(8, "accountBanner");
            InnerBrLookup.sKeys.put(9, "accountCount");
            InnerBrLookup.sKeys.put(10, "accountForAction");
            InnerBrLookup.sKeys.put(11, "accountList");
            InnerBrLookup.sKeys.put(12, "accountNumber");
            InnerBrLookup.sKeys.put(13, "accountSettingsInfo");
            InnerBrLookup.sKeys.put(14, "acctSelected");
            InnerBrLookup.sKeys.put(15, "achAvailable");
            InnerBrLookup.sKeys.put(16, "actionBarColor");
            InnerBrLookup.sKeys.put(17, "actionBtnSpannableText");
            InnerBrLookup.sKeys.put(18, "actionBtnText");
            InnerBrLookup.sKeys.put(19, "actionSearch");
            InnerBrLookup.sKeys.put(20, "activeBasketList");
            InnerBrLookup.sKeys.put(21, "activeBasketModel");
            InnerBrLookup.sKeys.put(22, "activity");
            InnerBrLookup.sKeys.put(23, "activityViewModel");
            InnerBrLookup.sKeys.put(24, "adapter");
            InnerBrLookup.sKeys.put(25, "addManualItemSearchQuery");
            InnerBrLookup.sKeys.put(26, "addOrEditAddressADAString");
            InnerBrLookup.sKeys.put(27, "addOrEditAddressString");
            InnerBrLookup.sKeys.put(28, "addRecommendationListener");
            InnerBrLookup.sKeys.put(29, "addTempProgress");
            InnerBrLookup.sKeys.put(30, "addToOrderProductItems");
            InnerBrLookup.sKeys.put(31, "addUpdateBtnLabel");
            InnerBrLookup.sKeys.put(32, "addedToProductList");
            InnerBrLookup.sKeys.put(33, "additionalCharges");
            InnerBrLookup.sKeys.put(34, "address");
            InnerBrLookup.sKeys.put(35, "address1Error");
            InnerBrLookup.sKeys.put(36, "address1ErrorMessage");
            InnerBrLookup.sKeys.put(37, "address2Error");
            InnerBrLookup.sKeys.put(38, "address2ErrorMessage");
            InnerBrLookup.sKeys.put(39, "addressBookButtonText");
            InnerBrLookup.sKeys.put(40, "addressContentDescription");
            InnerBrLookup.sKeys.put(41, "addressFirstLine");
            InnerBrLookup.sKeys.put(42, "addressInfoErrorStatus");
            InnerBrLookup.sKeys.put(43, "addressList");
            InnerBrLookup.sKeys.put(44, "addressObject");
            InnerBrLookup.sKeys.put(45, "addressSecondLine");
            InnerBrLookup.sKeys.put(46, "addressSelectedCrossBanner");
            // A trailing digit sorts after the shorter name it extends, so "aisleData" at 61
            // precedes "aisleData2" at 62. The two are distinct keys, not versions of one entry.
            InnerBrLookup.sKeys.put(47, "addressText");
            InnerBrLookup.sKeys.put(48, "addressToDisplay");
            InnerBrLookup.sKeys.put(49, "addressToDisplayAdaText");
            InnerBrLookup.sKeys.put(50, "addressType");
            InnerBrLookup.sKeys.put(51, "addressVisible");
            InnerBrLookup.sKeys.put(52, "adobeGoogleAdOnSearch");
            InnerBrLookup.sKeys.put(53, "adobeKeys");
            InnerBrLookup.sKeys.put(54, "adobePDPRedesign");
            InnerBrLookup.sKeys.put(55, "adobeRevampShopTag");
            InnerBrLookup.sKeys.put(56, "adobeSelectWeightCta");
            InnerBrLookup.sKeys.put(57, "aemApiFailed");
            InnerBrLookup.sKeys.put(58, "aemCategoryUiModel");
            InnerBrLookup.sKeys.put(59, "aemLandingPageViewModel");
            InnerBrLookup.sKeys.put(60, "aemZoneUiModel");
            InnerBrLookup.sKeys.put(61, "aisleData");
            InnerBrLookup.sKeys.put(62, "aisleData2");
            InnerBrLookup.sKeys.put(63, "aisleInfo");
            InnerBrLookup.sKeys.put(64, "aisleLocation");
            InnerBrLookup.sKeys.put(65, "aisleNumber");
            InnerBrLookup.sKeys.put(66, "aisleUiData");
            InnerBrLookup.sKeys.put(67, "alertIcon");
            InnerBrLookup.sKeys.put(68, "alertMessage");
            InnerBrLookup.sKeys.put(69, "alertMessageContentDescription");
            InnerBrLookup.sKeys.put(70, "allCollapsed");
            InnerBrLookup.sKeys.put(71, "allCouponsHeaderData");
            InnerBrLookup.sKeys.put(72, "allCouponsLoadingState");
            InnerBrLookup.sKeys.put(73, "allDealsViewModel");
            InnerBrLookup.sKeys.put(74, "allExpanded");
            InnerBrLookup.sKeys.put(75, "allFieldsValidated");
            InnerBrLookup.sKeys.put(76, "allGamesLoadingState");
            InnerBrLookup.sKeys.put(77, "altPersonInfoAvailable");
            InnerBrLookup.sKeys.put(78, "altPickUpVisibility");
            InnerBrLookup.sKeys.put(79, "altPickupPersonUiState");
            InnerBrLookup.sKeys.put(80, "announcePickupInstructionHeading");
            InnerBrLookup.sKeys.put(81, "apiError");
            InnerBrLookup.sKeys.put(82, "apiLoading");
            InnerBrLookup.sKeys.put(83, "approxLabelVisibility");
            InnerBrLookup.sKeys.put(84, "areAllContactFormFieldsValid");
            InnerBrLookup.sKeys.put(85, "arriveBy");
            InnerBrLookup.sKeys.put(86, "arrowDrawable");
            InnerBrLookup.sKeys.put(87, "associatedAccountInfoText");
            InnerBrLookup.sKeys.put(88, "attemptsRemainingText");
            InnerBrLookup.sKeys.put(89, "autoCompleteListFiltered");
            InnerBrLookup.sKeys.put(90, "backArrow");
            InnerBrLookup.sKeys.put(91, "backgroundDrawable");
            InnerBrLookup.sKeys.put(92, "backgroundImage");
            InnerBrLookup.sKeys.put(93, "banner");
            InnerBrLookup.sKeys.put(94, "bannerCartCheckout");
            InnerBrLookup.sKeys.put(95, "bannerCashHistoryAdapter");
            InnerBrLookup.sKeys.put(96, "bannerCtaTitle");
            InnerBrLookup.sKeys.put(97, "bannerImage");
            InnerBrLookup.sKeys.put(98, "bannerImageMargin");
            InnerBrLookup.sKeys.put(99, "bannerLoyaltyCard");
            InnerBrLookup.sKeys.put(100, "bannerPadding");
            InnerBrLookup.sKeys.put(101, "bannerShown");
            InnerBrLookup.sKeys.put(102, "bannerTextColor");
            InnerBrLookup.sKeys.put(103, "bannerTextDescription");
            InnerBrLookup.sKeys.put(104, "bannerTitle");
            InnerBrLookup.sKeys.put(105, "bannerVisibility");
            InnerBrLookup.sKeys.put(106, "barcodeBitmap");
            InnerBrLookup.sKeys.put(107, "barcodeNumber");
            InnerBrLookup.sKeys.put(108, "baseViewModel");
            InnerBrLookup.sKeys.put(109, "basketFooterViewHolder");
            InnerBrLookup.sKeys.put(110, "basketLogo");
            InnerBrLookup.sKeys.put(111, "basketLogoUrl");
            // Names are stored exactly as written, including case. "bonuspathviewmodel" is a
            // separate entry from the camel-cased "bonusPath..." names above it. It sorts after
            // them because lowercase 'p' is above uppercase 'P'.
            InnerBrLookup.sKeys.put(112, "basketUiModel");
            InnerBrLookup.sKeys.put(113, "basketUiModelList");
            InnerBrLookup.sKeys.put(114, "behavioralChallenge");
            InnerBrLookup.sKeys.put(115, "benefitsHeader");
            InnerBrLookup.sKeys.put(116, "bestSlotActiveFPUser");
            InnerBrLookup.sKeys.put(117, "bestSlotDateTime");
            InnerBrLookup.sKeys.put(118, "bestSlotFee");
            InnerBrLookup.sKeys.put(119, "biaSimilarProductListener");
            InnerBrLookup.sKeys.put(120, "birthDayOffersList");
            InnerBrLookup.sKeys.put(121, "birthdayInfoIcon");
            InnerBrLookup.sKeys.put(122, "birthdayNavButton");
            InnerBrLookup.sKeys.put(123, "body");
            InnerBrLookup.sKeys.put(124, "bogoLoadingState");
            InnerBrLookup.sKeys.put(125, "bonusPathDetailsContentDescription");
            InnerBrLookup.sKeys.put(126, "bonusPathLoadingState");
            InnerBrLookup.sKeys.put(127, "bonuspathviewmodel");
            InnerBrLookup.sKeys.put(128, "bottomSheetAlertIcon");
            InnerBrLookup.sKeys.put(129, "bottomSheetDescription");
            InnerBrLookup.sKeys.put(130, "bottomSheetMsg");
            InnerBrLookup.sKeys.put(131, "bottomSheetTitle");
            InnerBrLookup.sKeys.put(132, "bottomSheetTitleColor");
            InnerBrLookup.sKeys.put(133, "brand");
            // "cVVErrorEnabled" comes before "calibrationData" because the uppercase 'V' in its
            // second position is below the lowercase 'a'. This is the same character-code rule
            // that places the capitalized names near the top.
            InnerBrLookup.sKeys.put(134, "btnText");
            InnerBrLookup.sKeys.put(135, "businessName");
            InnerBrLookup.sKeys.put(136, "buttonApproveVisibility");
            InnerBrLookup.sKeys.put(137, "buttonColor");
            InnerBrLookup.sKeys.put(138, "buttonContentDescription");
            InnerBrLookup.sKeys.put(139, "buttonEnabled");
            InnerBrLookup.sKeys.put(140, "buttonIcon");
            InnerBrLookup.sKeys.put(141, "buttonLabel");
            InnerBrLookup.sKeys.put(142, "buttonLabelName");
            InnerBrLookup.sKeys.put(143, "buttonRefundVisibility");
            InnerBrLookup.sKeys.put(144, "buttonString");
            InnerBrLookup.sKeys.put(145, "buttonText");
            InnerBrLookup.sKeys.put(146, "buttonTextColorPrimary");
            InnerBrLookup.sKeys.put(147, "buttonTitle");
            InnerBrLookup.sKeys.put(148, "buttonVisibility");
            InnerBrLookup.sKeys.put(149, "cVVErrorEnabled");
            InnerBrLookup.sKeys.put(150, "calibrationData");
            InnerBrLookup.sKeys.put(151, "canAccountSettingsHintDisplayed");
            InnerBrLookup.sKeys.put(152, "canAddAddress");
            InnerBrLookup.sKeys.put(153, "canAddItemToMtoCart");
            InnerBrLookup.sKeys.put(154, "canCheckoutButtonEnable");
            InnerBrLookup.sKeys.put(155, "canCheckoutButtonVisible");
            InnerBrLookup.sKeys.put(156, "canEmailEditFieldDisplayed");
            InnerBrLookup.sKeys.put(157, "canEmailLabelDisplayed");
            InnerBrLookup.sKeys.put(158, "canNameEditFieldDisplayed");
            InnerBrLookup.sKeys.put(159, "canNameLabelDisplayed");
            InnerBrLookup.sKeys.put(160, "cancelConfirmationPage");
            InnerBrLookup.sKeys.put(161, "cancelOrderButtonVisibility");
            InnerBrLookup.sKeys.put(162, "cancelOrderCTA");
            InnerBrLookup.sKeys.put(163, "cancelSubscriptionData");
            InnerBrLookup.sKeys.put(164, "carIconPickupDeliveryWindow");
            InnerBrLookup.sKeys.put(165, "cardCvv");
            InnerBrLookup.sKeys.put(166, "cardDetails");
            InnerBrLookup.sKeys.put(167, "cardError");
            InnerBrLookup.sKeys.put(168, "cardExpired");
            InnerBrLookup.sKeys.put(169, "cardExpiry");
            InnerBrLookup.sKeys.put(170, "cardHolderName");
            InnerBrLookup.sKeys.put(171, "cardImage");
            InnerBrLookup.sKeys.put(172, "cardInvalid");
            InnerBrLookup.sKeys.put(173, "cardNumber");
            InnerBrLookup.sKeys.put(174, "cardType");
            InnerBrLookup.sKeys.put(175, "cardZipcode");
            InnerBrLookup.sKeys.put(176, "carousel");
            InnerBrLookup.sKeys.put(177, "carouselData");
            InnerBrLookup.sKeys.put(178, "carouselMode");
            InnerBrLookup.sKeys.put(179, "carouselViewVisibility");
            InnerBrLookup.sKeys.put(180, "cartContentDesc");
            // Names with a version suffix sort directly after their base name.
            // "cartSnsSubItemImageUrlSetV2" follows "cartSnsSubItemImageUrlSet" at 195, and each
            // keeps its own id.
            InnerBrLookup.sKeys.put(181, "cartDisclaimer");
            InnerBrLookup.sKeys.put(182, "cartError");
            InnerBrLookup.sKeys.put(183, "cartEstSubTotal");
            InnerBrLookup.sKeys.put(184, "cartIcon");
            InnerBrLookup.sKeys.put(185, "cartItemAccessibilityInfo");
            InnerBrLookup.sKeys.put(186, "cartItemFirstPosition");
            InnerBrLookup.sKeys.put(187, "cartItemUnAvailableDrawable");
            InnerBrLookup.sKeys.put(188, "cartItemUnAvailableMessage");
            InnerBrLookup.sKeys.put(189, "cartItemsImageList");
            InnerBrLookup.sKeys.put(190, "cartItemsImageUrlList");
            InnerBrLookup.sKeys.put(191, "cartOptionWithoutEllipses");
            InnerBrLookup.sKeys.put(192, "cartPreviewHeader");
            InnerBrLookup.sKeys.put(193, "cartSaving");
            InnerBrLookup.sKeys.put(194, "cartSavingValue");
            InnerBrLookup.sKeys.put(195, "cartSnsSubItemImageUrlSet");
            InnerBrLookup.sKeys.put(196, "cartSnsSubItemImageUrlSetV2");
            InnerBrLookup.sKeys.put(197, "cartStrikeThroughPrice");
            InnerBrLookup.sKeys.put(198, "cartStrikeThroughPriceEnabled");
            InnerBrLookup.sKeys.put(199, "cartSubValue");
            InnerBrLookup.sKeys.put(200, "cartSummaryEstimatedSaving");
            InnerBrLookup.sKeys.put(201, "cartSummaryV2UiModel");
            InnerBrLookup.sKeys.put(202, "cartTitle");
            InnerBrLookup.sKeys.put(203, "cartToListVisible");
            InnerBrLookup.sKeys.put(204, "cartUniqueItemCount");
            InnerBrLookup.sKeys.put(205, "cartV2UiModel");
            InnerBrLookup.sKeys.put(206, "cartViewModel");
            InnerBrLookup.sKeys.put(207, "cashRewardsToggleOnUiModel");
            InnerBrLookup.sKeys.put(208, "categoryDealsLoadingState");
            InnerBrLookup.sKeys.put(209, "categoryId");
            InnerBrLookup.sKeys.put(210, "categoryName");
            InnerBrLookup.sKeys.put(211, "categoryTitle");
            InnerBrLookup.sKeys.put(212, "categoryUtils");
            InnerBrLookup.sKeys.put(213, "ccCurrentSubscriptionPlanTitle");
            InnerBrLookup.sKeys.put(214, "ccExpiryDate");
            InnerBrLookup.sKeys.put(215, "ccSubscriptionHeader");
            InnerBrLookup.sKeys.put(216, "ccSubscriptionRenewalDetails");
            InnerBrLookup.sKeys.put(217, "ccToken");
            InnerBrLookup.sKeys.put(218, "ccType");
            InnerBrLookup.sKeys.put(219, "ccZipCode");
            InnerBrLookup.sKeys.put(220, "cdpContentDescription");
            InnerBrLookup.sKeys.put(221, "cdpDescription");
            InnerBrLookup.sKeys.put(222, "cdpSectionEnabled");
            InnerBrLookup.sKeys.put(223, "cdpText");
            InnerBrLookup.sKeys.put(224, "challenge");
            InnerBrLookup.sKeys.put(225, "challengeAchieved");
            InnerBrLookup.sKeys.put(226, "challengeOfferHave");
            InnerBrLookup.sKeys.put(227, "challengeOfferNeed");
            InnerBrLookup.sKeys.put(228, "challengePercentage");
            InnerBrLookup.sKeys.put(229, "challengeProgress");
            InnerBrLookup.sKeys.put(230, "challengeTarget");
            InnerBrLookup.sKeys.put(231, "changePlanConfirmScreen");
            InnerBrLookup.sKeys.put(232, "changeStoreClickListener");
            InnerBrLookup.sKeys.put(233, "changeStoreViewModel");
            InnerBrLookup.sKeys.put(234, "chatBoxText");
            InnerBrLookup.sKeys.put(235, "chatBoxTextButtonEnabled");
            InnerBrLookup.sKeys.put(236, "chatHoursText");
            InnerBrLookup.sKeys.put(237, "chatText");
            InnerBrLookup.sKeys.put(238, "checkFlashOrder");
            InnerBrLookup.sKeys.put(239, "checkPreferenceChanged");
            InnerBrLookup.sKeys.put(240, "checkQtyOrOptionsChanged");
            InnerBrLookup.sKeys.put(241, "checked");
            InnerBrLookup.sKeys.put(242, "checkout");
            InnerBrLookup.sKeys.put(243, "checkoutButtonEnabled");
            InnerBrLookup.sKeys.put(244, "checkoutByTimeTS");
            InnerBrLookup.sKeys.put(245, "checkoutCVVInfoEnabled");
            InnerBrLookup.sKeys.put(246, "checkoutCVVString");
            InnerBrLookup.sKeys.put(247, "checkoutData");
            InnerBrLookup.sKeys.put(248, "checkoutEnabled");
            InnerBrLookup.sKeys.put(249, "checkoutListener");
            InnerBrLookup.sKeys.put(250, "checkoutMode");
            InnerBrLookup.sKeys.put(251, "checkoutPaymentComposeRedesignEnabled");
            InnerBrLookup.sKeys.put(252, "checkoutScreenTitle");
            InnerBrLookup.sKeys.put(253, "city");
            InnerBrLookup.sKeys.put(254, "cityError");
            InnerBrLookup.sKeys.put(255, "cityErrorString");
            InnerBrLookup.sKeys.put(256, "clearSearchCTA");
            InnerBrLookup.sKeys.put(257, "clickConstant");
            InnerBrLookup.sKeys.put(258, "clickItem");
            InnerBrLookup.sKeys.put(259, "clickListener");
            InnerBrLookup.sKeys.put(260, "clippable");
            InnerBrLookup.sKeys.put(261, "clippedDealsExpandCollapseVisible");
            InnerBrLookup.sKeys.put(262, "clippedDealsLoadingState");
            InnerBrLookup.sKeys.put(263, "clippedNavigationVisible");
            InnerBrLookup.sKeys.put(264, "clippedText");
            InnerBrLookup.sKeys.put(265, "closeButtonVisibility");
            InnerBrLookup.sKeys.put(266, "cmsBogo");
            InnerBrLookup.sKeys.put(267, "coaBalanceStr");
            InnerBrLookup.sKeys.put(268, "coaEditTextContent");
            InnerBrLookup.sKeys.put(269, "coaError");
            InnerBrLookup.sKeys.put(270, "coaLinkContentDescription");
            InnerBrLookup.sKeys.put(271, "coaText");
            InnerBrLookup.sKeys.put(272, "coaVisibility");
            InnerBrLookup.sKeys.put(273, "comments");
            InnerBrLookup.sKeys.put(274, "commentsBackground");
            InnerBrLookup.sKeys.put(275, "commentsValidated");
            InnerBrLookup.sKeys.put(276, "communicationText");
            InnerBrLookup.sKeys.put(277, "completeProfileDesc");
            InnerBrLookup.sKeys.put(278, "completedStatus");
            InnerBrLookup.sKeys.put(279, "confirmCancelEnable");
            InnerBrLookup.sKeys.put(280, "confirmCtaVisibility");
            InnerBrLookup.sKeys.put(281, "confirmEmail");
            InnerBrLookup.sKeys.put(282, "confirmEmailError");
            InnerBrLookup.sKeys.put(283, "confirmEmailErrorMessage");
            InnerBrLookup.sKeys.put(284, "confirmPhoneError");
            InnerBrLookup.sKeys.put(285, "confirmPhoneNumber");
            InnerBrLookup.sKeys.put(286, "confirmPhoneNumberErrorMessage");
            InnerBrLookup.sKeys.put(287, "confirmShowStatus");
            InnerBrLookup.sKeys.put(288, "consentByState");
            InnerBrLookup.sKeys.put(289, "constants");
            InnerBrLookup.sKeys.put(290, "contactEmail");
            InnerBrLookup.sKeys.put(291, "contactEmailRedesign");
            InnerBrLookup.sKeys.put(292, "contactEmailRedesignError");
            InnerBrLookup.sKeys.put(293, "contactError");
            InnerBrLookup.sKeys.put(294, "contactInfoContentDesc");
            InnerBrLookup.sKeys.put(295, "contactInfoError");
            InnerBrLookup.sKeys.put(296, "contactInfoFirstNameSelected");
            InnerBrLookup.sKeys.put(297, "contactInfoLastNameSelected");
            InnerBrLookup.sKeys.put(298, "contactInfoPhoneSelected");
            InnerBrLookup.sKeys.put(299, "contactInfoSelection");
            InnerBrLookup.sKeys.put(300, "contactInfoViewModel");
            InnerBrLookup.sKeys.put(301, "contactName");
            InnerBrLookup.sKeys.put(302, "contactNameError");
            InnerBrLookup.sKeys.put(303, "contactNameRedesign");
            InnerBrLookup.sKeys.put(304, "contactNameRedesignError");
            InnerBrLookup.sKeys.put(305, "contactNumber");
            InnerBrLookup.sKeys.put(306, "contactPhoneNumber");
            InnerBrLookup.sKeys.put(307, "contactPhoneNumberError");
            InnerBrLookup.sKeys.put(308, "contactPhoneNumberErrorText");
            InnerBrLookup.sKeys.put(309, "contactPhoneRedesign");
            InnerBrLookup.sKeys.put(310, "contactPhoneRedesignError");
            InnerBrLookup.sKeys.put(311, "contactlessPayModel");
            InnerBrLookup.sKeys.put(312, "contentDesc");
            InnerBrLookup.sKeys.put(313, "contentDescForMarketCommunicationCheckboxDescTxt");
            InnerBrLookup.sKeys.put(314, "contentDescription");
            InnerBrLookup.sKeys.put(315, "contentDescriptionBestSlot");
            InnerBrLookup.sKeys.put(316, "contentDescriptionFastestSlot");
            InnerBrLookup.sKeys.put(317, "contentDescriptionFlashSlot");
            InnerBrLookup.sKeys.put(318, "contentDescriptionFlashSlotUnavailable");
            InnerBrLookup.sKeys.put(319, "contentDescriptionForItem");
            InnerBrLookup.sKeys.put(320, "contentDescriptionPremiumSlot");
            // The value "ctaButtonVisibile" is kept with this exact spelling. A lookup by name has
            // to match it character for character, and correcting it here would break that match.
            InnerBrLookup.sKeys.put(321, "contentDescriptionReservedSlot");
            InnerBrLookup.sKeys.put(322, "context");
            InnerBrLookup.sKeys.put(323, "continueButtonEnabled");
            InnerBrLookup.sKeys.put(324, "continueButtonStatus");
            InnerBrLookup.sKeys.put(325, "continueButtonText");
            InnerBrLookup.sKeys.put(326, "cookwareChemicalWarnMsgAvailable");
            InnerBrLookup.sKeys.put(327, "cookwareWarningList");
            InnerBrLookup.sKeys.put(328, "count");
            InnerBrLookup.sKeys.put(329, "counterContentDescription");
            InnerBrLookup.sKeys.put(330, "couponModel");
            InnerBrLookup.sKeys.put(331, "covidVaccineSelected");
            InnerBrLookup.sKeys.put(332, "creditCardDrawable");
            InnerBrLookup.sKeys.put(333, "creditCardLimitReached");
            InnerBrLookup.sKeys.put(334, "creditCardText");
            InnerBrLookup.sKeys.put(335, "creditCardUsed");
            InnerBrLookup.sKeys.put(336, "ctaButtonVisibile");
            InnerBrLookup.sKeys.put(337, "ctaCloseVisibility");
            InnerBrLookup.sKeys.put(338, "ctaFixEnabled");
            InnerBrLookup.sKeys.put(339, "ctaText");
            InnerBrLookup.sKeys.put(340, "ctaVisibility");
            InnerBrLookup.sKeys.put(341, "currentCategoryName");
            InnerBrLookup.sKeys.put(342, "currentEligibilityState");
            InnerBrLookup.sKeys.put(343, "currentEventStatus");
            InnerBrLookup.sKeys.put(344, "currentGameOptedIn");
            InnerBrLookup.sKeys.put(345, "currentStep");
            InnerBrLookup.sKeys.put(346, "currentStepContentDesc");
            InnerBrLookup.sKeys.put(347, "currentStore");
            // As with "cVVErrorEnabled", the uppercase second letter places "dUGAddress" and its
            // error entries ahead of "data" at 366. The lowercase "dug..." names instead start
            // near 480.
            InnerBrLookup.sKeys.put(348, "currentSubscriptionPlanClickable");
            InnerBrLookup.sKeys.put(349, "currentSubscriptionPlanTitle");
            InnerBrLookup.sKeys.put(350, "currentYear");
            InnerBrLookup.sKeys.put(351, "currentYearSavings");
            InnerBrLookup.sKeys.put(352, "customData");
            InnerBrLookup.sKeys.put(353, "customerAttendance");
            InnerBrLookup.sKeys.put(354, "customerErrorShown");
            InnerBrLookup.sKeys.put(355, "customerFullName");
            InnerBrLookup.sKeys.put(356, "customizedMadeToOrderProduct");
            InnerBrLookup.sKeys.put(357, "cutOffDay");
            InnerBrLookup.sKeys.put(358, "cvv");
            InnerBrLookup.sKeys.put(359, "cvvError");
            // "dealmodel" at 375 and "dealsModel" at 382 differ in both a letter and case. They
            // are two separate ids, not one name entered twice.
            InnerBrLookup.sKeys.put(360, "cvvErrorLabel");
            InnerBrLookup.sKeys.put(361, "cvvErrorMessage");
            InnerBrLookup.sKeys.put(362, "cvvTextVisibility");
            InnerBrLookup.sKeys.put(363, "dUGAddress");
            InnerBrLookup.sKeys.put(364, "dUGAddressError");
            InnerBrLookup.sKeys.put(365, "dUGAddressErrorText");
            InnerBrLookup.sKeys.put(366, "data");
            InnerBrLookup.sKeys.put(367, "dataList");
            InnerBrLookup.sKeys.put(368, "dataLoadingState");
            InnerBrLookup.sKeys.put(369, "dataModel");
            InnerBrLookup.sKeys.put(370, "dataUiModel");
            InnerBrLookup.sKeys.put(371, "date");
            InnerBrLookup.sKeys.put(372, "dayOpeningTime");
            InnerBrLookup.sKeys.put(373, "dealDescription");
            InnerBrLookup.sKeys.put(374, "dealViewModel");
            InnerBrLookup.sKeys.put(375, "dealmodel");
            InnerBrLookup.sKeys.put(376, "dealsAd");
            InnerBrLookup.sKeys.put(377, "dealsChecked");
            InnerBrLookup.sKeys.put(378, "dealsCount");
            InnerBrLookup.sKeys.put(379, "dealsDetailText");
            InnerBrLookup.sKeys.put(380, "dealsLinksUiModel");
            InnerBrLookup.sKeys.put(381, "dealsMemberUiModel");
            InnerBrLookup.sKeys.put(382, "dealsModel");
            InnerBrLookup.sKeys.put(383, "dealsToggleTooltipEnabled");
            InnerBrLookup.sKeys.put(384, "dealsVisible");
            InnerBrLookup.sKeys.put(385, "dealsWelcomeCardUiModel");
            InnerBrLookup.sKeys.put(386, "defaultAccount");
            InnerBrLookup.sKeys.put(387, "deliPickupEnabled");
            InnerBrLookup.sKeys.put(388, "deliveryAddress");
            InnerBrLookup.sKeys.put(389, "deliveryAddressError");
            InnerBrLookup.sKeys.put(390, "deliveryAddressErrorText");
            InnerBrLookup.sKeys.put(391, "deliveryAddressExists");
            InnerBrLookup.sKeys.put(392, "deliveryAddressType");
            InnerBrLookup.sKeys.put(393, "deliveryAndPickupStoreListWithUnavailableItems");
            InnerBrLookup.sKeys.put(394, "deliveryDateText");
            InnerBrLookup.sKeys.put(395, "deliveryDateTextTopMargin");
            InnerBrLookup.sKeys.put(396, "deliveryDateVisibility");
            InnerBrLookup.sKeys.put(397, "deliveryEnabled");
            InnerBrLookup.sKeys.put(398, "deliveryFeeWaived");
            InnerBrLookup.sKeys.put(399, "deliveryInstructions");
            InnerBrLookup.sKeys.put(400, "deliveryInstructionsError");
            InnerBrLookup.sKeys.put(401, "deliverySelected");
            InnerBrLookup.sKeys.put(402, "deliveryStoreSelected");
            InnerBrLookup.sKeys.put(403, "deliveryStores");
            InnerBrLookup.sKeys.put(404, "deliverySubscriptionActionName");
            InnerBrLookup.sKeys.put(405, "deliverySubscriptionError");
            InnerBrLookup.sKeys.put(406, "deliverySubscriptionErrorMsg");
            InnerBrLookup.sKeys.put(407, "deliverySubscriptionStatusMsg");
            InnerBrLookup.sKeys.put(408, "deliverySubscriptionTitle");
            InnerBrLookup.sKeys.put(409, "deliverySubscriptionVisible");
            InnerBrLookup.sKeys.put(410, "deliveryTimeText");
            InnerBrLookup.sKeys.put(411, "deliveryTimeTextDescription");
            InnerBrLookup.sKeys.put(412, "deliveryTimeTextVisibility");
            InnerBrLookup.sKeys.put(413, "deliveryTitle");
            InnerBrLookup.sKeys.put(414, "deliveryType");
            InnerBrLookup.sKeys.put(415, "deliveryWindow");
            InnerBrLookup.sKeys.put(416, "deliveryWindowDescription");
            InnerBrLookup.sKeys.put(417, "deliveryWindowType");
            InnerBrLookup.sKeys.put(418, "deliveryZipCode");
            InnerBrLookup.sKeys.put(419, "departmentName");
            InnerBrLookup.sKeys.put(420, "desc");
            InnerBrLookup.sKeys.put(421, "descText");
            InnerBrLookup.sKeys.put(422, "description");
            InnerBrLookup.sKeys.put(423, "descriptionContent");
            InnerBrLookup.sKeys.put(424, "descriptionList");
            InnerBrLookup.sKeys.put(425, "descriptionTextView");
            InnerBrLookup.sKeys.put(426, "destroy");
            InnerBrLookup.sKeys.put(427, "details");
            InnerBrLookup.sKeys.put(428, "detailsAdapter");
            InnerBrLookup.sKeys.put(429, "dftaFlow");
            InnerBrLookup.sKeys.put(430, "dftaFlowActive");
            InnerBrLookup.sKeys.put(431, "dialogBodyStr");
            InnerBrLookup.sKeys.put(432, "dialogHeaderStr");
            InnerBrLookup.sKeys.put(433, "dialogTitleVisible");
            InnerBrLookup.sKeys.put(434, "dialogueModel");
            InnerBrLookup.sKeys.put(435, "didNotGetACodeExpanded");
            InnerBrLookup.sKeys.put(436, "dietaryRestrictionVisibility");
            InnerBrLookup.sKeys.put(437, "differenceText");
            InnerBrLookup.sKeys.put(438, "disableClickAction");
            InnerBrLookup.sKeys.put(439, "disableSaveButton");
            InnerBrLookup.sKeys.put(440, "disableUI");
            InnerBrLookup.sKeys.put(441, "disableUiInteraction");
            InnerBrLookup.sKeys.put(442, "disclaimer");
            InnerBrLookup.sKeys.put(443, "disclaimerChecked");
            InnerBrLookup.sKeys.put(444, "discount");
            InnerBrLookup.sKeys.put(445, "discountAvailable");
            InnerBrLookup.sKeys.put(446, "discountsAdapter");
            // Singular and plural names are separate entries that sit next to each other:
            // "donationBarCodeData" and "donationBarCodeDatas", "donationCode" and
            // "donationCodes". Merging either pair would shift every id after it down by one.
            InnerBrLookup.sKeys.put(447, "dismissibleBannerMsg");
            InnerBrLookup.sKeys.put(448, "displayCVV");
            InnerBrLookup.sKeys.put(449, "displayDate");
            InnerBrLookup.sKeys.put(450, "displayDugLightDrawable");
            InnerBrLookup.sKeys.put(451, "displayHamburgerMenu");
            InnerBrLookup.sKeys.put(452, "displayMapView");
            InnerBrLookup.sKeys.put(453, "displayMoreAccounts");
            InnerBrLookup.sKeys.put(454, "displayQuantity");
            InnerBrLookup.sKeys.put(455, "displaySelectInStepper");
            InnerBrLookup.sKeys.put(456, "displayShopOnCsStoreBtn");
            InnerBrLookup.sKeys.put(457, "displayUnitQuantityText");
            InnerBrLookup.sKeys.put(458, "displayUnitTypeMeasure");
            InnerBrLookup.sKeys.put(459, "divisorLine");
            InnerBrLookup.sKeys.put(460, "dob");
            InnerBrLookup.sKeys.put(461, "donationBarCodeData");
            InnerBrLookup.sKeys.put(462, "donationBarCodeDatas");
            InnerBrLookup.sKeys.put(463, "donationCode");
            InnerBrLookup.sKeys.put(464, "donationCodes");
            InnerBrLookup.sKeys.put(465, "donationName");
            InnerBrLookup.sKeys.put(466, "donationText");
            InnerBrLookup.sKeys.put(467, "donationTexts");
            InnerBrLookup.sKeys.put(468, "dotIndicatorVisibility");
            InnerBrLookup.sKeys.put(469, "driverInfoHeader");
            InnerBrLookup.sKeys.put(470, "driverLicenseNumber");
            InnerBrLookup.sKeys.put(471, "driverLicenseState");
            InnerBrLookup.sKeys.put(472, "driverName");
            InnerBrLookup.sKeys.put(473, "driverPhoneNumber");
            InnerBrLookup.sKeys.put(474, "driverPhoneNumberVisibility");
            InnerBrLookup.sKeys.put(475, "driverTipAmount");
            InnerBrLookup.sKeys.put(476, "driverTipDisclaimer");
            InnerBrLookup.sKeys.put(477, "driverTipLimitObject");
            InnerBrLookup.sKeys.put(478, "driverTipList");
            InnerBrLookup.sKeys.put(479, "driverTipTitle");
            InnerBrLookup.sKeys.put(480, "dugArrivalV2Enabled");
            InnerBrLookup.sKeys.put(481, "dugCutOffShown");
            InnerBrLookup.sKeys.put(482, "dugCutOffShownForSns");
            InnerBrLookup.sKeys.put(483, "dugEnabled");
            // "editOrderMode" holds the last id filled here, 499. Any entry added after it must
            // take 500 to keep the ids contiguous and in ascending order.
            InnerBrLookup.sKeys.put(484, "dugLightArrivalEnabled");
            InnerBrLookup.sKeys.put(485, "dugObject");
            InnerBrLookup.sKeys.put(486, "dugOrderData");
            InnerBrLookup.sKeys.put(487, "dugPickupInstructionList");
            InnerBrLookup.sKeys.put(488, "dugVisibility");
            InnerBrLookup.sKeys.put(489, "dugWADisclaimer");
            InnerBrLookup.sKeys.put(490, "dugWADisclaimerVisibility");
            InnerBrLookup.sKeys.put(491, "dugZipCode");
            InnerBrLookup.sKeys.put(492, "ebtTransactionDetailsList");
            InnerBrLookup.sKeys.put(493, "ebtTransactionTitle");
            InnerBrLookup.sKeys.put(494, "ebtTransactionVisible");
            InnerBrLookup.sKeys.put(495, "editAddressContentDescription");
            InnerBrLookup.sKeys.put(496, "editOrder");
            InnerBrLookup.sKeys.put(497, "editOrderButtonText");
            InnerBrLookup.sKeys.put(498, "editOrderEnabled");
            InnerBrLookup.sKeys.put(499, "editOrderMode");
        }
    }
}

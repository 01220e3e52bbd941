package com.dornerel.mcommerce.android;

import androidx.databinding.DataBinderMapper;

// Private constants that hold layout IDs, each mapped to a fixed number.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Every value here is a compile-time constant. Being private, it can be read only inside this
   * class. The numbers rise by one per declaration, so this run starts at 485.
   */
  private static final int LAYOUT_LAYOUTMYPRODUCTLISTAGGREGATEPHASE2TOOLBAR = 485;

  /**
   * Each number in this file appears only once. Keep it that way: if two of these constants serve
   * as case labels in the same switch, Java rejects the duplicate at compile time.
   */
  private static final int LAYOUT_LAYOUTMYPRODUCTLISTAGGREGATETOOLBAR = 486;

  private static final int LAYOUT_LAYOUTMYPRODUCTLISTITEMCOUNT = 487;

  private static final int LAYOUT_LAYOUTMYSHOPPINGLISTTOOLBAR = 488;

  private static final int LAYOUT_LAYOUTNAVIGATIONCARD = 489;

  private static final int LAYOUT_LAYOUTNEWFPUNSUBSCRIBEDUSER = 490;

  private static final int LAYOUT_LAYOUTNEWHHFOOTER = 491;

  private static final int LAYOUT_LAYOUTNOREDEEMEDREWARDS = 492;

  private static final int LAYOUT_LAYOUTORDERCONFIRMATIONORDERSUMMARY = 493;

  private static final int LAYOUT_LAYOUTORDERCONFIRMATIONPHARMACY = 494;

  private static final int LAYOUT_LAYOUTORDERDETAILSCARTPREVIEW = 495;

  private static final int LAYOUT_LAYOUTORDERDETAILSNEWUI = 496;

  private static final int LAYOUT_LAYOUTORDERDETAILSOOSNOSUBITEM = 497;

  private static final int LAYOUT_LAYOUTORDERITEMDETAILS = 498;

  private static final int LAYOUT_LAYOUTORDERSTATUSALTPICKUPPERSONSECTION = 499;

  private static final int LAYOUT_LAYOUTORDERSTATUSDELIVERYSECTION = 500;

  private static final int LAYOUT_LAYOUTORDERSTATUSDETAILS = 501;

  private static final int LAYOUT_LAYOUTORDERSTATUSMAPSECTION = 502;

  private static final int LAYOUT_LAYOUTORDERSTATUSPROGRESS = 503;

  private static final int LAYOUT_LAYOUTORDERSMOREOPTIONITEM = 504;

  private static final int LAYOUT_LAYOUTPERSISTENTFILTER = 505;

  private static final int LAYOUT_LAYOUTPETBOTTOMSHEET = 506;

  private static final int LAYOUT_LAYOUTPHARMACYBANNER = 507;

  private static final int LAYOUT_LAYOUTPICKUPINSTRUCTIONS = 508;

  private static final int LAYOUT_LAYOUTPICKUPINSTRUCTIONSCARD = 509;

  private static final int LAYOUT_LAYOUTPOPUPWITHCLOSE = 510;

  private static final int LAYOUT_LAYOUTPREMIUMBANNERSMALLBANNER = 511;

  private static final int LAYOUT_LAYOUTPROGRESSMARKETPLACE = 512;

  private static final int LAYOUT_LAYOUTRECOMMENDEDPRODUCTCARD = 513;

  private static final int LAYOUT_LAYOUTRECOMMENDEDPRODUCTCARDVERSIONTWO = 514;

  private static final int LAYOUT_LAYOUTREFUNDINSTRUCTIONS = 515;

  private static final int LAYOUT_LAYOUTREFUNDORDERHEADER = 516;

  private static final int LAYOUT_LAYOUTREFUNDORDERITEMS = 517;

  private static final int LAYOUT_LAYOUTREFUNDREORDERCHATSECTION = 518;

  private static final int LAYOUT_LAYOUTREFUNDEDITEMSDETAILS = 519;

  private static final int LAYOUT_LAYOUTREVIEWSUBSTITUTIONBUTTONVIEW = 520;

  private static final int LAYOUT_LAYOUTREVIEWSNORESULTS = 521;

  private static final int LAYOUT_LAYOUTSCANBOTTOMSHEET = 522;

  private static final int LAYOUT_LAYOUTSCHEDULEANDSAVE = 523;

  private static final int LAYOUT_LAYOUTSEARCHNORESULTS = 524;

  private static final int LAYOUT_LAYOUTSEARCHNORESULTSV2 = 525;

  private static final int LAYOUT_LAYOUTSEEALL = 526;

  private static final int LAYOUT_LAYOUTSELECTSERVICETYPEADDRESS = 527;

  private static final int LAYOUT_LAYOUTSELECTSTORE = 528;

  private static final int LAYOUT_LAYOUTSELLERSEARCHRESULT = 529;

  private static final int LAYOUT_LAYOUTSETEDITSUBSTITUTION = 530;

  private static final int LAYOUT_LAYOUTSHOPDEALSANDLIST = 531;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTCOMPOSEVIEW = 532;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTHEADERVIEW = 533;

  private static final int LAYOUT_LAYOUTSHOPPINGLISTITEMCOUNT = 534;

  private static final int LAYOUT_LAYOUTSHOPPINGMYDEALSVIEW = 535;

  private static final int LAYOUT_LAYOUTSLOTCHIP = 536;

  private static final int LAYOUT_LAYOUTSPLASHSCREENTOPDEALLISTITEM = 537;

  private static final int LAYOUT_LAYOUTSTOREPICKERCARD = 538;

  private static final int LAYOUT_LAYOUTTRACKINGORDERS = 539;

  private static final int LAYOUT_LAYOUTTRASHANDMOVEALLTOLIST = 540;

  private static final int LAYOUT_LAYOUTTWOWAYCHATTOOLTIP = 541;

  private static final int LAYOUT_LAYOUTTWOWAYCHATTOOLTIPVIDEO = 542;

  private static final int LAYOUT_LAYOUTUNABLETOEDITALERTBOTTOMSHEET = 543;

  private static final int LAYOUT_LAYOUTUNAVAILABLEITEM = 544;

  private static final int LAYOUT_LAYOUTUNAVAILABLEITEMV2 = 545;

  private static final int LAYOUT_LAYOUTUNAVAILABLEITEMSTITLE = 546;

  private static final int LAYOUT_LAYOUTVIEWINVITEHOUSEHOLDMEMBER = 547;

  private static final int LAYOUT_LAYOUTVIEWRECEIPTBUTTONS = 548;

  private static final int LAYOUT_LAYOUTWALLEDGARDENADAPTERCATEGORYCAROUSEL = 549;

  private static final int LAYOUT_LAYOUTWALLEDGARDENADAPTERPRODUCTCAROUSEL = 550;

  private static final int LAYOUT_LAYOUTWEEKLYADDEALSEMPTYSTATE = 551;

  private static final int LAYOUT_LAYOUTWINESEARCHRESULT = 552;

  private static final int LAYOUT_LAYOUTYOURORDERFPBANNER = 553;

  private static final int LAYOUT_LAYOUTYOURORDERPAYMENTSECTION = 554;

  private static final int LAYOUT_LAYOUTYOURORDERPRIVACYPOLICY = 555;

  private static final int LAYOUT_LOGOIMAGEVIEW = 556;

  private static final int LAYOUT_LOYALTYHUBFPLEARNMORE = 557;

  private static final int LAYOUT_LOYALTYHUBFPLIFETIMESAVINGS = 558;

  private static final int LAYOUT_LTCSTICKYCTA = 559;

  private static final int LAYOUT_MANAGELISTLAYOUT = 560;

  private static final int LAYOUT_MARKETPLACEONBOARDINGCAROUSELITEM = 561;

  /**
   * The numbers follow declaration order, not the sort order of the names. This one sorts before
   * the constant above, yet it takes 562, after that constant's 561. Re-sorting the declarations
   * by name would not renumber anything.
   */
  private static final int LAYOUT_MARKETINGTITLESROW = 562;

  private static final int LAYOUT_MARKETPLACEL2CAROUSELLAYOUT = 563;

  private static final int LAYOUT_MARKETPLACEL2SORTLAYOUT = 564;

  private static final int LAYOUT_MERGEACCOUNTEMAILPHONEVERIFICATIONFRAGMENT = 565;

  private static final int LAYOUT_MERGEACCOUNTHEADER = 566;

  private static final int LAYOUT_MERGEACCOUNTINFOVIEW = 567;

  private static final int LAYOUT_MTOCHECKOUTUNAVAILABLEITEMS = 568;

  private static final int LAYOUT_MTODISMISSIBLEBANNERLAYOUT = 569;

  private static final int LAYOUT_MTOWARNINGTOASTLAYOUT = 570;

  private static final int LAYOUT_MYLISTEMPTYSTATEIMAGEVIEWHOLDER = 571;

  private static final int LAYOUT_MYLISTFILTERLAYOUT = 572;

  private static final int LAYOUT_MYLISTSCANOCR = 573;

  private static final int LAYOUT_MYLISTTABEMPTYSTATELAYOUT = 574;

  private static final int LAYOUT_MYPRODUCTLISTEMPTYTAB = 575;

  private static final int LAYOUT_NEWOFFERDETAILSHEADER = 576;

  private static final int LAYOUT_NEWORDERHISTORYPASTORDERITEM = 577;

  private static final int LAYOUT_NEWREFUNDITEM = 578;

  private static final int LAYOUT_NEWREFUNDORDERCONFIRMATIONHEADER = 579;

  private static final int LAYOUT_NEWREFUNDORDERCONFIRMATIONPAYMENT = 580;

  private static final int LAYOUT_NEWREFUNDEDITEM = 581;

  private static final int LAYOUT_NEWREFUNDEDITEMHEADER = 582;

  private static final int LAYOUT_NORESULTSDEALSLAYOUT = 583;

  private static final int LAYOUT_NUTRITIONDETAILITEM = 584;

  private static final int LAYOUT_OFFERITEM = 585;

  private static final int LAYOUT_OPTCHOICEPREFERENCES = 586;

  private static final int LAYOUT_OPTCHOICEPREFERENCESV2 = 587;

  private static final int LAYOUT_ORDERCONFIRMATIONCARTPREVIEWLAYOUT = 588;

  private static final int LAYOUT_ORDERHISTORYHEADERITEM = 589;

  private static final int LAYOUT_ORDERHISTORYINPROGRESSORDERSITEM = 590;

  private static final int LAYOUT_ORDERHISTORYORDERSITEMV3 = 591;

  private static final int LAYOUT_ORDERHISTORYPASTORDER = 592;

  private static final int LAYOUT_ORDERHISTORYPENDINGORDER = 593;

  private static final int LAYOUT_ORDERHISTORYV3FRAGMENT = 594;

  private static final int LAYOUT_ORDERSTATUSSTICKYITEM = 595;

  private static final int LAYOUT_PASTORDERITEM = 596;

  private static final int LAYOUT_PAYMENTCONFIRMCVVLAYOUT = 597;

  private static final int LAYOUT_PAYMENTFRAGMENTCVVINFO = 598;

  private static final int LAYOUT_PAYMENTTOAST = 599;

  private static final int LAYOUT_PAYMENTWEBVIEWFRAGMENT = 600;

  private static final int LAYOUT_PENDINGORDERITEM = 601;

  private static final int LAYOUT_PLBRANDMISMATCH = 602;

  private static final int LAYOUT_PLBRANDMISMATCHV2 = 603;

  private static final int LAYOUT_PLCHECKOUTSUMMARY = 604;

  private static final int LAYOUT_PLFILTERLAYOUT = 605;

  private static final int LAYOUT_PLFILTERLAYOUTMVVM = 606;

  private static final int LAYOUT_PLFILTERLAYOUTMVVMV2 = 607;

  private static final int LAYOUT_PLNEWTOSAFEWAY = 608;

  private static final int LAYOUT_PLSEARCHRESULTLAYOUT = 609;

  private static final int LAYOUT_PLSEARCHRESULTSEMPTY = 610;

  private static final int LAYOUT_PRIORITYBANNERIMAGELAYOUT = 611;

  private static final int LAYOUT_PRIORITYBANNERTEXTLAYOUT = 612;

  private static final int LAYOUT_PRODUCTCARTITEM = 613;

  private static final int LAYOUT_PRODUCTDETAILHEADER = 614;

  private static final int LAYOUT_PRODUCTDETAILHEADERREDESIGN = 615;

  private static final int LAYOUT_PRODUCTDETAILITEM = 616;

  private static final int LAYOUT_PRODUCTELIGIBLEITEMLIST = 617;

  private static final int LAYOUT_PRODUCTITEM = 618;

  private static final int LAYOUT_PRODUCTITEMBOTTOMSHEET = 619;

  private static final int LAYOUT_PRODUCTITEMENHANCELIST = 620;

  private static final int LAYOUT_PRODUCTITEMHEADER = 621;

  private static final int LAYOUT_PRODUCTITEMLOADINGPLACEHOLDER = 622;

  private static final int LAYOUT_PRODUCTITEMSUBHEADER = 623;

  private static final int LAYOUT_PRODUCTITEMV2 = 624;

  private static final int LAYOUT_PRODUCTITEMV2PLACEHOLDER = 625;

  private static final int LAYOUT_PRODUCTLISTFILTERLAYOUT = 626;

  private static final int LAYOUT_PRODUCTLISTSEARCHLAYOUT = 627;

  private static final int LAYOUT_PRODUCTLISTSEARCHTOOLBARLAYOUT = 628;

  private static final int LAYOUT_PRODUCTPRICELAYOUT = 629;

  private static final int LAYOUT_PRODUCTQUANTITYSTEPPERVIEW = 630;

  private static final int LAYOUT_PRODUCTREVIEWCARD = 631;

  private static final int LAYOUT_PRODUCTSPOTLIGHTBANNER = 632;

  private static final int LAYOUT_PRODUCTSWAPSEARCHBAR = 633;

  private static final int LAYOUT_PRODUCTSREFINEBOTTOMSHEETFRAGMENT = 634;

  private static final int LAYOUT_PROGRESSIVEPAYMENTCVVINFO = 635;

  private static final int LAYOUT_PROGRESSIVEPAYMENTCVVLAYOUT = 636;

  private static final int LAYOUT_PROGRESSIVEPAYMENTWEBVIEWFRAGMENT = 637;

  private static final int LAYOUT_PROMODETAILSHEADERWITHSORTANDFILTER = 638;

  private static final int LAYOUT_QCSSTICKYCTA = 639;

  private static final int LAYOUT_QTYBUTTONLAYOUT = 640;

  private static final int LAYOUT_QUICKBASKETBANNERLAYOUT = 641;

  private static final int LAYOUT_QUICKBASKETLABELVIEWHOLDER = 642;

  private static final int LAYOUT_QUICKSTARTLASTPURCHASELAYOUT = 643;

  private static final int LAYOUT_RECYCLERVIEWROOT = 644;

  private static final int LAYOUT_REFERANDEARNQRCODEBOTTOMSHEET = 645;

  private static final int LAYOUT_REFINEBOTTOMSHEETFRAGMENT = 646;

  private static final int LAYOUT_REFUNDITEM = 647;

  private static final int LAYOUT_REFUNDORDERCONFIRMATIONPRODUCTHEADERLAYOUT = 648;

  private static final int LAYOUT_REFUNDORDERCONFIRMATIONSUMMARY = 649;

  private static final int LAYOUT_REFUNDORDERHEADER = 650;

  private static final int LAYOUT_REFUNDREASONITEM = 651;

  private static final int LAYOUT_REFUNDEDITEMLAYOUT = 652;

  private static final int LAYOUT_REVIEWSMEDIACONTAINERVIEW = 653;

  private static final int LAYOUT_REVIEWSVIDEOPLAYERTOPVIEWLAYOUT = 654;

  private static final int LAYOUT_REWARDPOINTSTOGGLEON = 655;

  private static final int LAYOUT_REWARDSCORECARD = 656;

  private static final int LAYOUT_REWARDSDONTEXPIRESCORECARD = 657;

  private static final int LAYOUT_REWARDSREDEEMBOTTOMSHEETDIALOGLAYOUT = 658;

  private static final int LAYOUT_REWARDSSIMPLIFIEDV2SCORECARD = 659;

  private static final int LAYOUT_SAVINGSBREAKDOWNVIEWAPPBARLAYOUT = 660;

  private static final int LAYOUT_SAVINGSDISCLAIMERBOTTOMSHEETDIALOGLAYOUT = 661;

  private static final int LAYOUT_SCANOCRSTICKYCTA = 662;

  private static final int LAYOUT_SCANCODESITEM = 663;

  private static final int LAYOUT_SEARCHLAYOUT = 664;

  private static final int LAYOUT_SEARCHLAYOUTHEADER = 665;

  private static final int LAYOUT_SEARCHLAYOUTHEADERMVVM = 666;

  private static final int LAYOUT_SEARCHPRODUCTCOUNT = 667;

  private static final int LAYOUT_SEEALLCARD = 668;

  private static final int LAYOUT_SELECTSERVICETYPEFRAGMENT = 669;

  private static final int LAYOUT_SELECTSERVICETYPEFRAGMENTV2 = 670;

  private static final int LAYOUT_SHELFITEM = 671;

  private static final int LAYOUT_SIMPLIFIEDREWARDSPOINTSSCORECARD = 672;

  private static final int LAYOUT_SNSFREQUENCYITEM = 673;

  private static final int LAYOUT_SNSICONITEM = 674;

  private static final int LAYOUT_SPLASHSCREEN = 675;

  private static final int LAYOUT_STATICWEBVIEWLAOUTWITHCHAT = 676;

  private static final int LAYOUT_STOREMAPSTICKYBOTTOMSHEET = 677;

  private static final int LAYOUT_SWAPPRODUCTITEM = 678;

  private static final int LAYOUT_TOOLBAR = 679;

  private static final int LAYOUT_TOOLTIPLAYOUT = 680;

  private static final int LAYOUT_UMACOUPONLAYOUTNEWDESIGN = 681;

  private static final int LAYOUT_UMACOUPONLAYOUTV2 = 682;

  private static final int LAYOUT_UMACOUPONSCPLAYOUT = 683;

  private static final int LAYOUT_UMACOUPONSUBSTITUTIONITEM = 684;

  private static final int LAYOUT_UMATOPHEADERVIEW = 685;

  private static final int LAYOUT_UNAVAILABLEITEMSFOOTERVIEW = 686;

  private static final int LAYOUT_USERPROFILEADDNAME = 687;

  private static final int LAYOUT_USERPROFILECOMPLETEBIRTHDAY = 688;

  private static final int LAYOUT_USERPROFILECOMPLETEEMAIL = 689;

  private static final int LAYOUT_USERPROFILECOMPLETEFOOTER = 690;

  private static final int LAYOUT_USERPROFILECOMPLETEHEADER = 691;

  private static final int LAYOUT_USERPROFILECOMPLETEPHONE = 692;

  private static final int LAYOUT_USERPROFILECOMPLETEVERIFYPHONE = 693;

  private static final int LAYOUT_USERPROFILECOMPLETION = 694;

  private static final int LAYOUT_USERPROFILEINCOMPLETESCREEN = 695;

  /**
   * This ends an unbroken run from 485 through 696, which is 212 constants (696 - 485 + 1). A new
   * constant placed inside that run has no free number unless others are shifted.
   */
  private static final int LAYOUT_USERPROFILEPOINTSEARNEDSCREEN = 696;

  /**
   * The numbering jumps from 696 to 704 here, so 697 through 703 are not taken by any constant
   * shown. A new value picked from that range must still be checked against every other number the
   * class uses.
   */
  private static final int LAYOUT_VIEWHOLDERAEMCATEGORYTILESITEM = 704;

  /**
   * From here the run is again contiguous, one number per declaration, up to 730. That makes 27
   * constants (730 - 704 + 1).
   */
  private static final int LAYOUT_VIEWHOLDERAEMDEALGRIDCAROUSEL = 705;

  private static final int LAYOUT_VIEWHOLDERAEMHEROCANVASITEM = 706;

  private static final int LAYOUT_VIEWHOLDERAEMRECIPECAROUSEL = 707;

  private static final int LAYOUT_VIEWHOLDERAEMUTILITYBAR = 708;

  private static final int LAYOUT_VIEWHOLDERAEMZONE = 709;

  private static final int LAYOUT_VIEWHOLDERAEMZONEBANNERCAROUSEL = 710;

  private static final int LAYOUT_VIEWHOLDERAEMZONEDEALCAROUSEL = 711;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFIREWORKCAROUSEL = 712;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFIREWORKGRID = 713;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULE = 714;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULECARD = 715;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULEFOUREQUAL = 716;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETHREEMIXEDHORIZONTALBLOCKLRG = 717;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETHREEMIXEDHORIZONTALLRGBLOCK = 718;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETHREEMIXEDVERTICALBLOCKLRG = 719;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETHREEMIXEDVERTICALLRGBLOCK = 720;

  private static final int LAYOUT_VIEWHOLDERAEMZONEFLEXMODULETWOEQUALHORIZONTAL = 721;

  private static final int LAYOUT_VIEWHOLDERAEMZONEHEADLINESECTIONHEADER = 722;

  private static final int LAYOUT_VIEWHOLDERAEMZONEHEROCAROUSEL = 723;

  private static final int LAYOUT_VIEWHOLDERAEMZONEMEDIUMBANNER = 724;

  private static final int LAYOUT_VIEWHOLDERAEMZONEMEDIUMBANNERGOOGLE = 725;

  private static final int LAYOUT_VIEWHOLDERAEMZONEPRODUCTCAROUSELVIEWMORECARD = 726;

  private static final int LAYOUT_VIEWHOLDERAEMZONEREGULARCOLLECTION = 727;

  private static final int LAYOUT_VIEWHOLDERAEMZONERELATEDCATEGORIES = 728;

  private static final int LAYOUT_VIEWHOLDERAEMZONESKINNYBANNER = 729;

  private static final int LAYOUT_VIEWHOLDERAEMZONESMALLBANNER = 730;

  /**
   * This value skips from 730 to 733, leaving 731 and 732 unassigned by the constants shown.
   * Across the three runs this file declares 212 + 27 + 1 = 240 constants, numbered from 485 to
   * 733.
   */
  private static final int LAYOUT_VIEWHOLDERAEMZONERECIPEITEM = 733;
}

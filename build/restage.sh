#!/usr/bin/env bash
# Rewrites build/staged.txt: the closure of every client and chat file (the client program and the chat it
# starts), of the shared libraries and UI kit (com.dornerel.android, core, coreui, the BR-only modules), of the authenticator, of the wallet and payments (andztp, andwallet, com.android), of pickup arrival and store chat, of the pharmacy and category preferences, of the outside SDKs' pieces that compile (the video feed SDK with them), of the UMA shopping folders (issue 12) and the UMA account files that compile so far (issue 13), of
# the shopping program (com.dornerel.mcommerce, with its start MainActivity and DeliveryAndroidApp) and of the data-binding
# mappers and of the partner offers page (only the deals graph names it), less the files that build/left-out.txt names (the README says why).
set -euo pipefail
cd "$(dirname "$0")/../src/main/java"
out=../../../build
grep -v '^#' $out/left-out.txt | sed '/^$/d' > $out/left-out.tmp
{ echo '# Files and folders of src/main/java that the default build compiles (the rest: mvn -Pall).'
  python3 $out/closure.py $(find com/dornerel/client com/dornerel/chat com/dornerel/android com/dornerel/core com/dornerel/coreui \
      com/dornerel/ui com/dornerel/biometric com/dornerel/unifiedanalytics com/dornerel/ecom_extension \
      com/dornerel/hpconnecteddevicesandroid com/dornerel/andzonecomponent com/obdaria/core com/dornerel/authenticator \
      com/dornerel/andztp com/dornerel/andwallet com/android com/dalsalio com/dornerel/fulfillment com/dornerel/twowaycomm \
      com/dornerel/pharmacy com/example/andpreference com/dornerel/mcommerce com/zendevia aci/menu com/obdaria/listservices com/obdaria/weeklyads \
      com/obrelia com/soltelio io/embrace me/lanleza com/raltetia com/velsalin app/tango com/welrorel \
      com/gg/uma/base com/gg/uma/api com/gg/uma/common com/gg/uma/util com/gg/uma/extension com/gg/uma/constants com/gg/uma/misc com/gg/uma/ui com/gg/uma/feature/dashboard com/gg/uma/feature/deals com/gg/uma/feature/search com/gg/uma/feature/productdetail com/gg/uma/feature/itemdetails com/gg/uma/feature/browse com/gg/uma/feature/clip com/gg/uma/feature/zones com/gg/uma/feature/flipp com/gg/uma/feature/cartv2 com/gg/uma/feature/checkout com/gg/uma/feature/orderdetail com/gg/uma/feature/yourorder com/gg/uma/feature/orderhistory com/gg/uma/feature/scheduleorder com/gg/uma/feature/reviewsubstitutions com/gg/uma/feature/fulfillment com/gg/uma/feature/wayfinder \
      com/gg/uma/feature/myaccount com/gg/uma/feature/subscriptions com/gg/uma/feature/subscriptionsall com/gg/uma/feature/mylist com/gg/uma/feature/shoppinglist \
      -name '*.java' -o -name '*.kt' | grep -vxF -f $out/left-out.tmp) \
    com/dornerel/authenticator/DataBinderMapperImpl.java androidx/databinding/DataBinderMapperImpl.java \
    com/dornerel/mcommerce/android/ui/MainActivity.java com/dornerel/mcommerce/android/DeliveryAndroidApp.java \
    com/dornerel/mcommerce/android/DataBinderMapperImpl.java \
    com/gg/uma/feature/productdetail/adapter/MultipleImageListener.kt \
    com/gg/uma/feature/loyaltyhub/deals/ui/PartnerOffersPageFragment.kt com/gg/uma/feature/loyaltyhub/deals/ui/ForUAboutPageFragment.kt \
    com/gg/uma/feature/loyaltyhub/deals/ui/compose/PartnerOffersPage.kt com/gg/uma/feature/loyaltyhub/deals/viewmodel/PartnerOffersPageViewModel.kt \
    com/gg/uma/feature/loyaltyhub/deals/viewmodel/PartnerOffersPageViewModelFactory.kt \
    com/gg/uma/feature/member/ui/ProvideBirthdayDateFragment.kt com/gg/uma/feature/member/uimodel/MemberApiResponseParamModel.kt \
    com/gg/uma/feature/member/viewholder/BirthdayCardViewHolder.kt com/gg/uma/feature/member/viewholder/BirthdayDealCardNewViewHolder.kt \
    com/gg/uma/feature/member/viewholder/FPCardItemViewHolder.kt com/gg/uma/feature/member/viewholder/FPCouponCreditsViewHolder.kt \
    com/gg/uma/feature/member/viewholder/FPCouponPerksViewHolder.kt com/gg/uma/feature/member/adapter/FPCouponsAdapter.kt \
    com/gg/uma/feature/member/adapter/MemberFPCardRecyclerViewAdapter.kt com/gg/uma/feature/reward/uimodel/SeeAllRewardUiModel.kt \
    com/gg/uma/feature/reward/viewholder/RewardsCarouselViewHolder.kt com/gg/uma/feature/reward/viewholder/RewardsFaqViewHolder.kt \
    com/gg/uma/feature/reward/viewholder/RewardsGasStationCardViewHolder.kt com/gg/uma/feature/reward/viewholder/RewardsSummaryViewHolder.kt \
    com/gg/uma/feature/reward/adapter/RewardsDataAdapter.kt com/gg/uma/feature/fp/adapter/FPDialogueBindingAdapter.kt \
    com/gg/uma/feature/fp/viewmodel/CreateOrReinstateSubscriptionBlock.kt com/gg/uma/feature/fp/viewmodel/FPViewModelFactory.kt \
    com/gg/uma/feature/fp/usecase/FPUseCase.kt com/gg/uma/feature/accountdeletion/AccountDeletionFragment.kt \
    com/gg/uma/feature/accountdeletion/viewmodel/AccountDeletionViewModel.kt com/gg/uma/feature/accountdeletion/viewmodel/AccountDeletionViewModelFactory.kt \
    com/gg/uma/feature/newmember/ui/ReferAndEarnFragment.kt com/gg/uma/feature/newmember/ui/ReferAndEarnView.kt \
    com/gg/uma/feature/newmember/ui/ReferAndEarnOnClickAction.kt com/gg/uma/feature/newmember/utils/ReferAndEarnUtils.kt \
    com/gg/uma/feature/dietarypreferences/ui/ProgramTermsFragment.kt com/gg/uma/feature/dietarypreferences/viewmodel/ProgramTermsViewModelProvider.kt \
    com/gg/uma/feature/communicationpref/adapter/CommunicationPrefAdapter.kt com/gg/uma/feature/communicationpref/response/PushInfoPreferencesExt.kt \
    com/gg/uma/feature/communicationpref/handler/HandleCommunicationPreferences.kt com/gg/uma/feature/communicationpref/response/CommunicationPrefResponse.kt \
    com/gg/uma/feature/member/ui/MemberFragment.kt com/gg/uma/feature/member/ui/FPFragment.kt com/gg/uma/feature/member/ui/MemberForYouFragment.kt \
    com/gg/uma/feature/member/adapter/MemberViewPagerAdapter.kt com/gg/uma/feature/wallet/ui/MemberQrCodeBottomSheet.kt \
    com/gg/uma/feature/wallet/ui/UserSessionRepository.kt com/gg/uma/feature/wallet/ui/RedeemedHistoryFragment.kt \
    com/gg/uma/feature/fp/ui/FPBaseFragment.kt com/gg/uma/feature/fp/usecase/FPUseCaseImpl.kt \
    com/gg/uma/feature/fp/ui/FPPrebookPlansFragment.kt com/gg/uma/feature/fp/ui/FPBenefitsOverviewFragment.kt \
    com/gg/uma/feature/fp/ui/FPCancelSubscriptionPlanFragment.kt com/gg/uma/feature/fp/ui/FPSnapBenefitsLandingFragment.kt \
    com/gg/uma/feature/reward/ui/RewardFragment.kt com/gg/uma/feature/reward/ui/SeeAllRewardFragment.kt \
    com/gg/uma/feature/reward/ui/RewardDetailsFragment.kt com/gg/uma/feature/reward/ui/RedeemRewardBottomSheetDialogFragment.kt \
    com/gg/uma/feature/reward/viewmodel/RewardViewModel.kt com/gg/uma/feature/reward/viewmodel/RewardViewModelFactory.kt \
    com/gg/uma/feature/reward/viewmodel/SeeAllRewardsViewModel.kt com/gg/uma/feature/reward/viewmodel/SeeAllRewardViewModelFactory.kt \
    com/gg/uma/feature/reward/adapter/SeeAllRewardsAdapter.kt com/gg/uma/feature/communicationpref/ui/CommunicationPrefFragment.kt \
    com/gg/uma/feature/locationonboarding/ui/BackgroundLocationOnboardingBottomSheet.kt com/gg/uma/feature/locationonboarding/ui/LocationOnboardingBottomSheet.kt \
    com/gg/uma/feature/wineshop/ui/WineShopSeeAllDialogFragment.kt com/gg/uma/feature/scan/settings/ScanSettingFragment.kt \
    com/gg/uma/feature/scan/settings/viewmodel/ScanSettingViewModelFactory.kt com/gg/uma/feature/scan/settings/viewholder/ScanSettingItemViewHolder.kt \
    | grep -vE '\.[0-9]+\.(java|kt)$' | grep -vxF -f $out/left-out.tmp
} > $out/staged.txt.new
rm $out/left-out.tmp
mv $out/staged.txt.new $out/staged.txt

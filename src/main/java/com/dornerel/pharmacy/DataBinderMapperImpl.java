/*
 * Maps each layout resource of this package to its data binding class, and maps back from tag
 * strings and integer ids to names. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number. A switch in getDataBinder turns that number
 * into one binding constructor, after checking the root view's tag. getLayoutId runs the reverse
 * path from tag string to resource id through InnerLayoutIdLookup, and convertBrIdToString reads
 * names from InnerBrLookup. All three tables are filled once in static initialisers and only read
 * afterwards, but they must stay in step: each layout needs a constant, a lookup entry, a switch
 * case and a tag entry.
 */
package com.dornerel.pharmacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.databinding.ConfirmationFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBindingImpl;
import com.dornerel.pharmacy.databinding.ConfirmationLocationItemBindingImpl;
import com.dornerel.pharmacy.databinding.Covid19InfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.Covid19TestInfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.CovidQuestionVerticalEmbeddedRadioGroupBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionCheckboxBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionDateBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionParagraphBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionRadioButtonHorizontalBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionTextInputBindingImpl;
import com.dornerel.pharmacy.databinding.CovidVaccineRadioButtonsVerticalBindingImpl;
import com.dornerel.pharmacy.databinding.DialogUnifiedVaccineinfoBindingImpl;
import com.dornerel.pharmacy.databinding.DialogfragCouponBindingImpl;
import com.dornerel.pharmacy.databinding.DialogfragOtcBindingImpl;
import com.dornerel.pharmacy.databinding.FragmentCovidEligibleBindingImpl;
import com.dornerel.pharmacy.databinding.GridItemCalendarBindingImpl;
import com.dornerel.pharmacy.databinding.HaveAnUpcomingApptmtModalBindingImpl;
import com.dornerel.pharmacy.databinding.HepbRadioButtonsVerticalBindingImpl;
import com.dornerel.pharmacy.databinding.InsuranceInformationFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.LayoutHaveAnAppointmentBindingImpl;
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyCovidWebSchedulerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyHomeOfferBottomBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyHomeOfferTopBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyLandingFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyLandingTileBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyPrescriptionTransferFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyWebviewBindingImpl;
import com.dornerel.pharmacy.databinding.PickerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionCovidBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionDontKnowBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionMultiselectWithDateBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionMultiselectWithTextBoxBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionYesNoBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionYesNoNotSureBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionYesNoTextBoxBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionYesNoUnsureDateBindingImpl;
import com.dornerel.pharmacy.databinding.RelationshipItemBindingImpl;
import com.dornerel.pharmacy.databinding.RelationshipPickerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.RequirementsItemBindingImpl;
import com.dornerel.pharmacy.databinding.ShopperInfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBindingImpl;
import com.dornerel.pharmacy.databinding.StateItemBindingImpl;
import com.dornerel.pharmacy.databinding.StoreLocatorFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.StoreLocatorMapHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.StoresListItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedConfirmationFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedConfirmationInsuranceItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedConfirmationLocationItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedCovidVaccineRequirementsFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedDateSelectionFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedDobZipFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedHepbRequirementsFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedMedicalQuestionnaireFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedMedicalQuestionnaireHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedMultiselectWithDateBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedPharmacyStoreLocatorSearchBarBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionCovidBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionDontKnowBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionMultiTextinputBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoNotSureBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoTextBoxBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoUnsureDateBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedShopperInfoFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedShopperInfoPrimaryCareProviderBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedStoreLocatorFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedStoreLocatorMapHeaderBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedStoreShowMoreBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedStoresListItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedTimeSlotItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedVaccineItemBindingImpl;
import com.dornerel.pharmacy.databinding.UnifiedVaccinesListFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineDateBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineFooterBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineItemBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineSchedulerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineSchedulerHomeFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.VaccineTimeSlotBindingImpl;
import com.dornerel.pharmacy.databinding.VaccinesListFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyHomePagerFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.PharmacyStoreListFragmentBindingImpl;
import com.dornerel.pharmacy.databinding.QuestionViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper covering the 88 layouts listed below, each numbered
 * by a constant from 1 to 88. It has no instance fields, so every instance behaves the same and
 * all lookups go through static tables. The per-call work is small: a table read, an int switch,
 * one string comparison and, on success, one constructor call. The unchecked-warning suppression
 * applies to the whole class body.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "not one of ours", so a layout given 0 could never be reached.
   * Values must also be distinct: two equal constants used as case labels would not compile, and
   * the lookup would send two layouts to one case.
   */
  private static final int LAYOUT_CONFIRMATIONFRAGMENT = 1;

  /**
   * Values 1 to 85 follow the alphabetical order of the layout file names, one step per layout.
   * The number only selects a switch case and carries no other meaning. A layout can therefore
   * take the next free value at the end without renumbering the others, as 86 to 88 do.
   */
  private static final int LAYOUT_CONFIRMATIONINSURANCEITEM = 2;

  private static final int LAYOUT_CONFIRMATIONLOCATIONITEM = 3;

  /**
   * A constant's name is the file name upper-cased with underscores dropped, so
   * covid_19_info_fragment becomes LAYOUT_COVID19INFOFRAGMENT. The tag string and the resource
   * name keep the underscores, so search by file name when matching a constant to its case.
   */
  private static final int LAYOUT_COVID19INFOFRAGMENT = 4;

  private static final int LAYOUT_COVID19TESTINFOFRAGMENT = 5;

  private static final int LAYOUT_COVIDQUESTIONVERTICALEMBEDDEDRADIOGROUP = 6;

  private static final int LAYOUT_COVIDVACCINEQUESTIONCHECKBOX = 7;

  private static final int LAYOUT_COVIDVACCINEQUESTIONDATE = 8;

  private static final int LAYOUT_COVIDVACCINEQUESTIONPARAGRAPH = 9;

  private static final int LAYOUT_COVIDVACCINEQUESTIONRADIOBUTTONHORIZONTAL = 10;

  private static final int LAYOUT_COVIDVACCINEQUESTIONTEXTINPUT = 11;

  private static final int LAYOUT_COVIDVACCINERADIOBUTTONSVERTICAL = 12;

  /**
   * The file dialog_unified_vaccineinfo has "unified" in the middle of its name. It therefore
   * sorts among the d-names at 13 and is not part of the unified_ run that starts at 51.
   */
  private static final int LAYOUT_DIALOGUNIFIEDVACCINEINFO = 13;

  private static final int LAYOUT_DIALOGFRAGCOUPON = 14;

  private static final int LAYOUT_DIALOGFRAGOTC = 15;

  private static final int LAYOUT_FRAGMENTCOVIDELIGIBLE = 16;

  private static final int LAYOUT_GRIDITEMCALENDAR = 17;

  private static final int LAYOUT_HAVEANUPCOMINGAPPTMTMODAL = 18;

  private static final int LAYOUT_HEPBRADIOBUTTONSVERTICAL = 19;

  private static final int LAYOUT_INSURANCEINFORMATIONFRAGMENT = 20;

  /**
   * The file name layout_have_an_appointment already starts with "layout". That is why the
   * constant repeats LAYOUT and the expected tag reads "layout/layout_have_an_appointment_0"; the
   * doubled word is part of the literal and must be matched exactly.
   */
  private static final int LAYOUT_LAYOUTHAVEANAPPOINTMENT = 21;

  private static final int LAYOUT_MEDICALQUESTIONNAIREFRAGMENT = 22;

  private static final int LAYOUT_MEDICALQUESTIONNAIREHEADER = 23;

  private static final int LAYOUT_PHARMACYCOVIDWEBSCHEDULERFRAGMENT = 24;

  private static final int LAYOUT_PHARMACYHOMEOFFERBOTTOM = 25;

  private static final int LAYOUT_PHARMACYHOMEOFFERTOP = 26;

  private static final int LAYOUT_PHARMACYLANDINGFRAGMENT = 27;

  private static final int LAYOUT_PHARMACYLANDINGTILE = 28;

  private static final int LAYOUT_PHARMACYPRESCRIPTIONTRANSFERFRAGMENT = 29;

  private static final int LAYOUT_PHARMACYSTORELOCATORSEARCHBAR = 30;

  private static final int LAYOUT_PHARMACYWEBVIEW = 31;

  private static final int LAYOUT_PICKERFRAGMENT = 32;

  private static final int LAYOUT_QUESTIONCOVID = 33;

  private static final int LAYOUT_QUESTIONDONTKNOW = 34;

  private static final int LAYOUT_QUESTIONHEADER = 35;

  private static final int LAYOUT_QUESTIONMULTISELECTWITHDATE = 36;

  private static final int LAYOUT_QUESTIONMULTISELECTWITHTEXTBOX = 37;

  private static final int LAYOUT_QUESTIONYESNO = 38;

  private static final int LAYOUT_QUESTIONYESNONOTSURE = 39;

  private static final int LAYOUT_QUESTIONYESNOTEXTBOX = 40;

  private static final int LAYOUT_QUESTIONYESNOUNSUREDATE = 41;

  private static final int LAYOUT_RELATIONSHIPITEM = 42;

  private static final int LAYOUT_RELATIONSHIPPICKERFRAGMENT = 43;

  private static final int LAYOUT_REQUIREMENTSITEM = 44;

  private static final int LAYOUT_SHOPPERINFOFRAGMENT = 45;

  private static final int LAYOUT_SHOPPERINFOPRIMARYCAREPROVIDER = 46;

  private static final int LAYOUT_STATEITEM = 47;

  private static final int LAYOUT_STORELOCATORFRAGMENT = 48;

  private static final int LAYOUT_STORELOCATORMAPHEADER = 49;

  private static final int LAYOUT_STORESLISTITEM = 50;

  /**
   * Constants 51 to 78 cover the files whose names begin with "unified_". Each has its own binding
   * class and its own tag, separate from the layout of the same name without the prefix. For
   * example, unified_question_yes_no (66) and question_yes_no (38) never share a case.
   */
  private static final int LAYOUT_UNIFIEDCONFIRMATIONFRAGMENT = 51;

  private static final int LAYOUT_UNIFIEDCONFIRMATIONINSURANCEITEM = 52;

  private static final int LAYOUT_UNIFIEDCONFIRMATIONLOCATIONITEM = 53;

  private static final int LAYOUT_UNIFIEDCOVIDVACCINEREQUIREMENTSFRAGMENT = 54;

  private static final int LAYOUT_UNIFIEDDATESELECTIONFRAGMENT = 55;

  private static final int LAYOUT_UNIFIEDDOBZIPFRAGMENT = 56;

  private static final int LAYOUT_UNIFIEDHEPBREQUIREMENTSFRAGMENT = 57;

  private static final int LAYOUT_UNIFIEDMEDICALQUESTIONNAIREFRAGMENT = 58;

  private static final int LAYOUT_UNIFIEDMEDICALQUESTIONNAIREHEADER = 59;

  private static final int LAYOUT_UNIFIEDMULTISELECTWITHDATE = 60;

  private static final int LAYOUT_UNIFIEDPHARMACYSTORELOCATORSEARCHBAR = 61;

  private static final int LAYOUT_UNIFIEDQUESTIONCOVID = 62;

  private static final int LAYOUT_UNIFIEDQUESTIONDONTKNOW = 63;

  private static final int LAYOUT_UNIFIEDQUESTIONHEADER = 64;

  private static final int LAYOUT_UNIFIEDQUESTIONMULTITEXTINPUT = 65;

  private static final int LAYOUT_UNIFIEDQUESTIONYESNO = 66;

  private static final int LAYOUT_UNIFIEDQUESTIONYESNONOTSURE = 67;

  private static final int LAYOUT_UNIFIEDQUESTIONYESNOTEXTBOX = 68;

  private static final int LAYOUT_UNIFIEDQUESTIONYESNOUNSUREDATE = 69;

  private static final int LAYOUT_UNIFIEDSHOPPERINFOFRAGMENT = 70;

  private static final int LAYOUT_UNIFIEDSHOPPERINFOPRIMARYCAREPROVIDER = 71;

  private static final int LAYOUT_UNIFIEDSTORELOCATORFRAGMENT = 72;

  private static final int LAYOUT_UNIFIEDSTORELOCATORMAPHEADER = 73;

  private static final int LAYOUT_UNIFIEDSTORESHOWMORE = 74;

  private static final int LAYOUT_UNIFIEDSTORESLISTITEM = 75;

  private static final int LAYOUT_UNIFIEDTIMESLOTITEM = 76;

  private static final int LAYOUT_UNIFIEDVACCINEITEM = 77;

  private static final int LAYOUT_UNIFIEDVACCINESLISTFRAGMENT = 78;

  private static final int LAYOUT_VACCINEDATE = 79;

  private static final int LAYOUT_VACCINEFOOTER = 80;

  private static final int LAYOUT_VACCINEITEM = 81;

  private static final int LAYOUT_VACCINESCHEDULERFRAGMENT = 82;

  private static final int LAYOUT_VACCINESCHEDULERHOMEFRAGMENT = 83;

  private static final int LAYOUT_VACCINETIMESLOT = 84;

  private static final int LAYOUT_VACCINESLISTFRAGMENT = 85;

  /**
   * The last three constants, 86 to 88, sit outside the alphabetical run. The switch dispatches on
   * value, not on position, so only two things matter for them: they differ from every other
   * constant and they are above 0.
   */
  private static final int LAYOUT_PHARMACYHOMEPAGERFRAGMENT = 86;

  private static final int LAYOUT_PHARMACYSTORELISTFRAGMENT = 87;

  /**
   * 88 is the highest number in use. A new layout added after it needs four matching edits: a
   * constant here, a put in the static block below, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup. Missing any one of these makes that layout return null, throw, or give 0
   * from getLayoutId.
   */
  private static final int LAYOUT_QUESTIONVIEW = 88;

  /**
   * Translates an Android layout resource id, as found in R.layout, into the local constant above.
   * The argument 85 is only an initial capacity; SparseIntArray grows on put, so all 88 entries
   * from the static block are kept. Lookups are a binary search over the sorted keys, and an
   * absent key yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // can read it. Each put pairs a resource id with its constant. For example, the id of
    // confirmation_fragment maps to 1, which later selects the first case. A second put with the
    // same resource id would overwrite the first and leave one constant unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmation_fragment, LAYOUT_CONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmation_insurance_item, LAYOUT_CONFIRMATIONINSURANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmation_location_item, LAYOUT_CONFIRMATIONLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_19_info_fragment, LAYOUT_COVID19INFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_19_test_info_fragment, LAYOUT_COVID19TESTINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_question_vertical_embedded_radio_group, LAYOUT_COVIDQUESTIONVERTICALEMBEDDEDRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_vaccine_question_checkbox, LAYOUT_COVIDVACCINEQUESTIONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_vaccine_question_date, LAYOUT_COVIDVACCINEQUESTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_vaccine_question_paragraph, LAYOUT_COVIDVACCINEQUESTIONPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_vaccine_question_radio_button_horizontal, LAYOUT_COVIDVACCINEQUESTIONRADIOBUTTONHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_vaccine_question_text_input, LAYOUT_COVIDVACCINEQUESTIONTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_vaccine_radio_buttons_vertical, LAYOUT_COVIDVACCINERADIOBUTTONSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unified_vaccineinfo, LAYOUT_DIALOGUNIFIEDVACCINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfrag_coupon, LAYOUT_DIALOGFRAGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfrag_otc, LAYOUT_DIALOGFRAGOTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_covid_eligible, LAYOUT_FRAGMENTCOVIDELIGIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_calendar, LAYOUT_GRIDITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.have_an_upcoming_apptmt_modal, LAYOUT_HAVEANUPCOMINGAPPTMTMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hepb_radio_buttons_vertical, LAYOUT_HEPBRADIOBUTTONSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insurance_information_fragment, LAYOUT_INSURANCEINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_have_an_appointment, LAYOUT_LAYOUTHAVEANAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medical_questionnaire_fragment, LAYOUT_MEDICALQUESTIONNAIREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medical_questionnaire_header, LAYOUT_MEDICALQUESTIONNAIREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_covid_web_scheduler_fragment, LAYOUT_PHARMACYCOVIDWEBSCHEDULERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_home_offer_bottom, LAYOUT_PHARMACYHOMEOFFERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_home_offer_top, LAYOUT_PHARMACYHOMEOFFERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_landing_fragment, LAYOUT_PHARMACYLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_landing_tile, LAYOUT_PHARMACYLANDINGTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_prescription_transfer_fragment, LAYOUT_PHARMACYPRESCRIPTIONTRANSFERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_store_locator_search_bar, LAYOUT_PHARMACYSTORELOCATORSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_webview, LAYOUT_PHARMACYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picker_fragment, LAYOUT_PICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_covid, LAYOUT_QUESTIONCOVID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_dont_know, LAYOUT_QUESTIONDONTKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_header, LAYOUT_QUESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_multiselect_with_date, LAYOUT_QUESTIONMULTISELECTWITHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_multiselect_with_text_box, LAYOUT_QUESTIONMULTISELECTWITHTEXTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_yes_no, LAYOUT_QUESTIONYESNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_yes_no_not_sure, LAYOUT_QUESTIONYESNONOTSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_yes_no_text_box, LAYOUT_QUESTIONYESNOTEXTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_yes_no_unsure_date, LAYOUT_QUESTIONYESNOUNSUREDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relationship_item, LAYOUT_RELATIONSHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relationship_picker_fragment, LAYOUT_RELATIONSHIPPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.requirements_item, LAYOUT_REQUIREMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopper_info_fragment, LAYOUT_SHOPPERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopper_info_primary_care_provider, LAYOUT_SHOPPERINFOPRIMARYCAREPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.state_item, LAYOUT_STATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_locator_fragment, LAYOUT_STORELOCATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_locator_map_header, LAYOUT_STORELOCATORMAPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stores_list_item, LAYOUT_STORESLISTITEM);
    // The unified_ entries start here with constant 51. Keys are whatever int ids the build
    // assigned to the layout resources, so the table is keyed by those values and never by file
    // names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_confirmation_fragment, LAYOUT_UNIFIEDCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_confirmation_insurance_item, LAYOUT_UNIFIEDCONFIRMATIONINSURANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_confirmation_location_item, LAYOUT_UNIFIEDCONFIRMATIONLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_covid_vaccine_requirements_fragment, LAYOUT_UNIFIEDCOVIDVACCINEREQUIREMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_date_selection_fragment, LAYOUT_UNIFIEDDATESELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_dob_zip_fragment, LAYOUT_UNIFIEDDOBZIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_hepb_requirements_fragment, LAYOUT_UNIFIEDHEPBREQUIREMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_medical_questionnaire_fragment, LAYOUT_UNIFIEDMEDICALQUESTIONNAIREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_medical_questionnaire_header, LAYOUT_UNIFIEDMEDICALQUESTIONNAIREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_multiselect_with_date, LAYOUT_UNIFIEDMULTISELECTWITHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_pharmacy_store_locator_search_bar, LAYOUT_UNIFIEDPHARMACYSTORELOCATORSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_question_covid, LAYOUT_UNIFIEDQUESTIONCOVID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_question_dont_know, LAYOUT_UNIFIEDQUESTIONDONTKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_question_header, LAYOUT_UNIFIEDQUESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_question_multi_textinput, LAYOUT_UNIFIEDQUESTIONMULTITEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_question_yes_no, LAYOUT_UNIFIEDQUESTIONYESNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_question_yes_no_not_sure, LAYOUT_UNIFIEDQUESTIONYESNONOTSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_question_yes_no_text_box, LAYOUT_UNIFIEDQUESTIONYESNOTEXTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_question_yes_no_unsure_date, LAYOUT_UNIFIEDQUESTIONYESNOUNSUREDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_shopper_info_fragment, LAYOUT_UNIFIEDSHOPPERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_shopper_info_primary_care_provider, LAYOUT_UNIFIEDSHOPPERINFOPRIMARYCAREPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_store_locator_fragment, LAYOUT_UNIFIEDSTORELOCATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_store_locator_map_header, LAYOUT_UNIFIEDSTORELOCATORMAPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_store_show_more, LAYOUT_UNIFIEDSTORESHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_stores_list_item, LAYOUT_UNIFIEDSTORESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_time_slot_item, LAYOUT_UNIFIEDTIMESLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_vaccine_item, LAYOUT_UNIFIEDVACCINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unified_vaccines_list_fragment, LAYOUT_UNIFIEDVACCINESLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vaccine_date, LAYOUT_VACCINEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vaccine_footer, LAYOUT_VACCINEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vaccine_item, LAYOUT_VACCINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vaccine_scheduler_fragment, LAYOUT_VACCINESCHEDULERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vaccine_scheduler_home_fragment, LAYOUT_VACCINESCHEDULERHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vaccine_time_slot, LAYOUT_VACCINETIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vaccines_list_fragment, LAYOUT_VACCINESLISTFRAGMENT);
    // These pairs complete the table with constants 86 to 88. Without them the matching switch
    // cases would still exist, but getDataBinder would read 0 for these layouts and return null
    // instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_home_pager_fragment, LAYOUT_PHARMACYHOMEPAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pharmacy_store_list_fragment, LAYOUT_PHARMACYSTORELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_view, LAYOUT_QUESTIONVIEW);
  }

  /**
   * Builds the binding object for a layout inflated under a single root view. The resource id is
   * first translated to a local constant. The root view's tag is then checked against the one
   * string that layout's binding expects, and only then is the binding constructed from the given
   * component and view. It returns null when the id is not one of the 88 layouts here. It throws
   * when the id is known but the tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id this mapper does not hold, such as a layout from another package, this read gives
    // 0 and control skips straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is recognised. A view from an unrelated layout that has
      // no tag therefore gets null rather than an exception.
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag throws here. This makes the mismatch fail loudly
      // instead of returning null the way an unknown layout would.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact tag match builds and returns the binding, and
      // anything else throws IllegalArgumentException naming the layout and the tag received. No
      // case falls through, since each one either returns or throws.
      switch(localizedLayoutId) {
        // Trace: with layoutId equal to R.layout.confirmation_fragment, the lookup gives 1 and
        // this case runs. A root tagged "layout/confirmation_fragment_0" yields a new
        // ConfirmationFragmentBindingImpl. A root tagged "layout/question_yes_no_0" reaches the
        // throw instead, with that tag in the message.
        case  LAYOUT_CONFIRMATIONFRAGMENT: {
          // The literal is the receiver of equals, so the comparison is made against a String. A
          // tag that is some other Object type compares false and reaches the
          // IllegalArgumentException below, not a ClassCastException.
          if ("layout/confirmation_fragment_0".equals(tag)) {
            return new ConfirmationFragmentBindingImpl(component, view);
          }
          // The tag is joined into the message by string concatenation, so its toString text
          // appears as is. This shows which root view actually reached this case.
          throw new IllegalArgumentException("The tag for confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMATIONINSURANCEITEM: {
          if ("layout/confirmation_insurance_item_0".equals(tag)) {
            return new ConfirmationInsuranceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_insurance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMATIONLOCATIONITEM: {
          if ("layout/confirmation_location_item_0".equals(tag)) {
            return new ConfirmationLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_location_item is invalid. Received: " + tag);
        }
        // The expected tag keeps the underscores around 19 even though the constant name drops
        // them. A tag written as "layout/covid19_info_fragment_0" would fail this comparison.
        case  LAYOUT_COVID19INFOFRAGMENT: {
          if ("layout/covid_19_info_fragment_0".equals(tag)) {
            return new Covid19InfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_19_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COVID19TESTINFOFRAGMENT: {
          if ("layout/covid_19_test_info_fragment_0".equals(tag)) {
            return new Covid19TestInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_19_test_info_fragment is invalid. Received: " + tag);
        }
        // The tag must equal "layout/" plus the file name plus "_0" exactly, case included.
        // Renaming the layout file changes both the resource id key and the expected tag. This
        // literal, the lookup put and the InnerLayoutIdLookup entry must then all change together.
        case  LAYOUT_COVIDQUESTIONVERTICALEMBEDDEDRADIOGROUP: {
          if ("layout/covid_question_vertical_embedded_radio_group_0".equals(tag)) {
            return new CovidQuestionVerticalEmbeddedRadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_question_vertical_embedded_radio_group is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONCHECKBOX: {
          if ("layout/covid_vaccine_question_checkbox_0".equals(tag)) {
            return new CovidVaccineQuestionCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONDATE: {
          if ("layout/covid_vaccine_question_date_0".equals(tag)) {
            return new CovidVaccineQuestionDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_date is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONPARAGRAPH: {
          if ("layout/covid_vaccine_question_paragraph_0".equals(tag)) {
            return new CovidVaccineQuestionParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_paragraph is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONRADIOBUTTONHORIZONTAL: {
          if ("layout/covid_vaccine_question_radio_button_horizontal_0".equals(tag)) {
            return new CovidVaccineQuestionRadioButtonHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_radio_button_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINEQUESTIONTEXTINPUT: {
          if ("layout/covid_vaccine_question_text_input_0".equals(tag)) {
            return new CovidVaccineQuestionTextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_question_text_input is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDVACCINERADIOBUTTONSVERTICAL: {
          if ("layout/covid_vaccine_radio_buttons_vertical_0".equals(tag)) {
            return new CovidVaccineRadioButtonsVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_vaccine_radio_buttons_vertical is invalid. Received: " + tag);
        }
        // dialog_unified_vaccineinfo is number 13 and is handled here, away from the unified_
        // cases further down. Only its own tag literal is accepted.
        case  LAYOUT_DIALOGUNIFIEDVACCINEINFO: {
          if ("layout/dialog_unified_vaccineinfo_0".equals(tag)) {
            return new DialogUnifiedVaccineinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unified_vaccineinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGCOUPON: {
          if ("layout/dialogfrag_coupon_0".equals(tag)) {
            return new DialogfragCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfrag_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGOTC: {
          if ("layout/dialogfrag_otc_0".equals(tag)) {
            return new DialogfragOtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfrag_otc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOVIDELIGIBLE: {
          if ("layout/fragment_covid_eligible_0".equals(tag)) {
            return new FragmentCovidEligibleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_covid_eligible is invalid. Received: " + tag);
        }
        // Each call constructs a fresh binding, and nothing is cached in this class. A layout
        // inflated many times therefore gets one new binding object per root view passed in.
        case  LAYOUT_GRIDITEMCALENDAR: {
          if ("layout/grid_item_calendar_0".equals(tag)) {
            return new GridItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_HAVEANUPCOMINGAPPTMTMODAL: {
          if ("layout/have_an_upcoming_apptmt_modal_0".equals(tag)) {
            return new HaveAnUpcomingApptmtModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for have_an_upcoming_apptmt_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_HEPBRADIOBUTTONSVERTICAL: {
          if ("layout/hepb_radio_buttons_vertical_0".equals(tag)) {
            return new HepbRadioButtonsVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hepb_radio_buttons_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_INSURANCEINFORMATIONFRAGMENT: {
          if ("layout/insurance_information_fragment_0".equals(tag)) {
            return new InsuranceInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insurance_information_fragment is invalid. Received: " + tag);
        }
        // The doubled "layout" at the start of this literal is required. A root tagged
        // "layout/have_an_appointment_0" would not match and would throw.
        case  LAYOUT_LAYOUTHAVEANAPPOINTMENT: {
          if ("layout/layout_have_an_appointment_0".equals(tag)) {
            return new LayoutHaveAnAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_have_an_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICALQUESTIONNAIREFRAGMENT: {
          if ("layout/medical_questionnaire_fragment_0".equals(tag)) {
            return new MedicalQuestionnaireFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medical_questionnaire_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDICALQUESTIONNAIREHEADER: {
          if ("layout/medical_questionnaire_header_0".equals(tag)) {
            return new MedicalQuestionnaireHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medical_questionnaire_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYCOVIDWEBSCHEDULERFRAGMENT: {
          if ("layout/pharmacy_covid_web_scheduler_fragment_0".equals(tag)) {
            return new PharmacyCovidWebSchedulerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_covid_web_scheduler_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYHOMEOFFERBOTTOM: {
          if ("layout/pharmacy_home_offer_bottom_0".equals(tag)) {
            return new PharmacyHomeOfferBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_home_offer_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYHOMEOFFERTOP: {
          if ("layout/pharmacy_home_offer_top_0".equals(tag)) {
            return new PharmacyHomeOfferTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_home_offer_top is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYLANDINGFRAGMENT: {
          if ("layout/pharmacy_landing_fragment_0".equals(tag)) {
            return new PharmacyLandingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYLANDINGTILE: {
          if ("layout/pharmacy_landing_tile_0".equals(tag)) {
            return new PharmacyLandingTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_landing_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYPRESCRIPTIONTRANSFERFRAGMENT: {
          if ("layout/pharmacy_prescription_transfer_fragment_0".equals(tag)) {
            return new PharmacyPrescriptionTransferFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_prescription_transfer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYSTORELOCATORSEARCHBAR: {
          if ("layout/pharmacy_store_locator_search_bar_0".equals(tag)) {
            return new PharmacyStoreLocatorSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_store_locator_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYWEBVIEW: {
          if ("layout/pharmacy_webview_0".equals(tag)) {
            return new PharmacyWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERFRAGMENT: {
          if ("layout/picker_fragment_0".equals(tag)) {
            return new PickerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONCOVID: {
          if ("layout/question_covid_0".equals(tag)) {
            return new QuestionCovidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_covid is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONDONTKNOW: {
          if ("layout/question_dont_know_0".equals(tag)) {
            return new QuestionDontKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_dont_know is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONHEADER: {
          if ("layout/question_header_0".equals(tag)) {
            return new QuestionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_header is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONMULTISELECTWITHDATE: {
          if ("layout/question_multiselect_with_date_0".equals(tag)) {
            return new QuestionMultiselectWithDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_multiselect_with_date is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONMULTISELECTWITHTEXTBOX: {
          if ("layout/question_multiselect_with_text_box_0".equals(tag)) {
            return new QuestionMultiselectWithTextBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_multiselect_with_text_box is invalid. Received: " + tag);
        }
        // question_yes_no and the three layouts after it are distinct layouts with constants 38 to
        // 41. Suppose a root inflated from question_yes_no_not_sure is passed with
        // question_yes_no's id. Its tag would be "layout/question_yes_no_not_sure_0", so it would
        // throw here rather than build the wrong binding.
        case  LAYOUT_QUESTIONYESNO: {
          if ("layout/question_yes_no_0".equals(tag)) {
            return new QuestionYesNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_yes_no is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONYESNONOTSURE: {
          if ("layout/question_yes_no_not_sure_0".equals(tag)) {
            return new QuestionYesNoNotSureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_yes_no_not_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONYESNOTEXTBOX: {
          if ("layout/question_yes_no_text_box_0".equals(tag)) {
            return new QuestionYesNoTextBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_yes_no_text_box is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONYESNOUNSUREDATE: {
          if ("layout/question_yes_no_unsure_date_0".equals(tag)) {
            return new QuestionYesNoUnsureDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_yes_no_unsure_date is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONSHIPITEM: {
          if ("layout/relationship_item_0".equals(tag)) {
            return new RelationshipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for relationship_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONSHIPPICKERFRAGMENT: {
          if ("layout/relationship_picker_fragment_0".equals(tag)) {
            return new RelationshipPickerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for relationship_picker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUIREMENTSITEM: {
          if ("layout/requirements_item_0".equals(tag)) {
            return new RequirementsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for requirements_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPERINFOFRAGMENT: {
          if ("layout/shopper_info_fragment_0".equals(tag)) {
            return new ShopperInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopper_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPERINFOPRIMARYCAREPROVIDER: {
          if ("layout/shopper_info_primary_care_provider_0".equals(tag)) {
            return new ShopperInfoPrimaryCareProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopper_info_primary_care_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_STATEITEM: {
          if ("layout/state_item_0".equals(tag)) {
            return new StateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELOCATORFRAGMENT: {
          if ("layout/store_locator_fragment_0".equals(tag)) {
            return new StoreLocatorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELOCATORMAPHEADER: {
          if ("layout/store_locator_map_header_0".equals(tag)) {
            return new StoreLocatorMapHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_map_header is invalid. Received: " + tag);
        }
        case  LAYOUT_STORESLISTITEM: {
          if ("layout/stores_list_item_0".equals(tag)) {
            return new StoresListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stores_list_item is invalid. Received: " + tag);
        }
        // The "unified_" prefix is part of the expected tag. A view tagged
        // "layout/confirmation_fragment_0" sent with this layout's id throws, even though the rest
        // of the two names match.
        case  LAYOUT_UNIFIEDCONFIRMATIONFRAGMENT: {
          if ("layout/unified_confirmation_fragment_0".equals(tag)) {
            return new UnifiedConfirmationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDCONFIRMATIONINSURANCEITEM: {
          if ("layout/unified_confirmation_insurance_item_0".equals(tag)) {
            return new UnifiedConfirmationInsuranceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_confirmation_insurance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDCONFIRMATIONLOCATIONITEM: {
          if ("layout/unified_confirmation_location_item_0".equals(tag)) {
            return new UnifiedConfirmationLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_confirmation_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDCOVIDVACCINEREQUIREMENTSFRAGMENT: {
          if ("layout/unified_covid_vaccine_requirements_fragment_0".equals(tag)) {
            return new UnifiedCovidVaccineRequirementsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_covid_vaccine_requirements_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDDATESELECTIONFRAGMENT: {
          if ("layout/unified_date_selection_fragment_0".equals(tag)) {
            return new UnifiedDateSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_date_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDDOBZIPFRAGMENT: {
          if ("layout/unified_dob_zip_fragment_0".equals(tag)) {
            return new UnifiedDobZipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_dob_zip_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDHEPBREQUIREMENTSFRAGMENT: {
          if ("layout/unified_hepb_requirements_fragment_0".equals(tag)) {
            return new UnifiedHepbRequirementsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_hepb_requirements_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDMEDICALQUESTIONNAIREFRAGMENT: {
          if ("layout/unified_medical_questionnaire_fragment_0".equals(tag)) {
            return new UnifiedMedicalQuestionnaireFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_medical_questionnaire_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDMEDICALQUESTIONNAIREHEADER: {
          if ("layout/unified_medical_questionnaire_header_0".equals(tag)) {
            return new UnifiedMedicalQuestionnaireHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_medical_questionnaire_header is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDMULTISELECTWITHDATE: {
          if ("layout/unified_multiselect_with_date_0".equals(tag)) {
            return new UnifiedMultiselectWithDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_multiselect_with_date is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDPHARMACYSTORELOCATORSEARCHBAR: {
          if ("layout/unified_pharmacy_store_locator_search_bar_0".equals(tag)) {
            return new UnifiedPharmacyStoreLocatorSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_pharmacy_store_locator_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONCOVID: {
          if ("layout/unified_question_covid_0".equals(tag)) {
            return new UnifiedQuestionCovidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_covid is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONDONTKNOW: {
          if ("layout/unified_question_dont_know_0".equals(tag)) {
            return new UnifiedQuestionDontKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_dont_know is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONHEADER: {
          if ("layout/unified_question_header_0".equals(tag)) {
            return new UnifiedQuestionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_header is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONMULTITEXTINPUT: {
          if ("layout/unified_question_multi_textinput_0".equals(tag)) {
            return new UnifiedQuestionMultiTextinputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_multi_textinput is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONYESNO: {
          if ("layout/unified_question_yes_no_0".equals(tag)) {
            return new UnifiedQuestionYesNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_yes_no is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONYESNONOTSURE: {
          if ("layout/unified_question_yes_no_not_sure_0".equals(tag)) {
            return new UnifiedQuestionYesNoNotSureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_yes_no_not_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONYESNOTEXTBOX: {
          if ("layout/unified_question_yes_no_text_box_0".equals(tag)) {
            return new UnifiedQuestionYesNoTextBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_yes_no_text_box is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDQUESTIONYESNOUNSUREDATE: {
          if ("layout/unified_question_yes_no_unsure_date_0".equals(tag)) {
            return new UnifiedQuestionYesNoUnsureDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_question_yes_no_unsure_date is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSHOPPERINFOFRAGMENT: {
          if ("layout/unified_shopper_info_fragment_0".equals(tag)) {
            return new UnifiedShopperInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_shopper_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSHOPPERINFOPRIMARYCAREPROVIDER: {
          if ("layout/unified_shopper_info_primary_care_provider_0".equals(tag)) {
            return new UnifiedShopperInfoPrimaryCareProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_shopper_info_primary_care_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSTORELOCATORFRAGMENT: {
          if ("layout/unified_store_locator_fragment_0".equals(tag)) {
            return new UnifiedStoreLocatorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_store_locator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSTORELOCATORMAPHEADER: {
          if ("layout/unified_store_locator_map_header_0".equals(tag)) {
            return new UnifiedStoreLocatorMapHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_store_locator_map_header is invalid. Received: " + tag);
        }
        // The pattern is the same for every case: the constant from the lookup chooses the case,
        // and the literal chooses between building the binding and throwing. Here, constant 74
        // accepts only "layout/unified_store_show_more_0".
        case  LAYOUT_UNIFIEDSTORESHOWMORE: {
          if ("layout/unified_store_show_more_0".equals(tag)) {
            return new UnifiedStoreShowMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_store_show_more is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDSTORESLISTITEM: {
          if ("layout/unified_stores_list_item_0".equals(tag)) {
            return new UnifiedStoresListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_stores_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDTIMESLOTITEM: {
          if ("layout/unified_time_slot_item_0".equals(tag)) {
            return new UnifiedTimeSlotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_time_slot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDVACCINEITEM: {
          if ("layout/unified_vaccine_item_0".equals(tag)) {
            return new UnifiedVaccineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_vaccine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNIFIEDVACCINESLISTFRAGMENT: {
          if ("layout/unified_vaccines_list_fragment_0".equals(tag)) {
            return new UnifiedVaccinesListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unified_vaccines_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINEDATE: {
          if ("layout/vaccine_date_0".equals(tag)) {
            return new VaccineDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINEFOOTER: {
          if ("layout/vaccine_footer_0".equals(tag)) {
            return new VaccineFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINEITEM: {
          if ("layout/vaccine_item_0".equals(tag)) {
            return new VaccineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINESCHEDULERFRAGMENT: {
          if ("layout/vaccine_scheduler_fragment_0".equals(tag)) {
            return new VaccineSchedulerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_scheduler_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINESCHEDULERHOMEFRAGMENT: {
          if ("layout/vaccine_scheduler_home_fragment_0".equals(tag)) {
            return new VaccineSchedulerHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_scheduler_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINETIMESLOT: {
          if ("layout/vaccine_time_slot_0".equals(tag)) {
            return new VaccineTimeSlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccine_time_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_VACCINESLISTFRAGMENT: {
          if ("layout/vaccines_list_fragment_0".equals(tag)) {
            return new VaccinesListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vaccines_list_fragment is invalid. Received: " + tag);
        }
        // These last three cases match constants 86 to 88. Their place in the switch does not
        // affect which one runs.
        case  LAYOUT_PHARMACYHOMEPAGERFRAGMENT: {
          if ("layout/pharmacy_home_pager_fragment_0".equals(tag)) {
            return new PharmacyHomePagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_home_pager_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHARMACYSTORELISTFRAGMENT: {
          if ("layout/pharmacy_store_list_fragment_0".equals(tag)) {
            return new PharmacyStoreListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pharmacy_store_list_fragment is invalid. Received: " + tag);
        }
        // The final case. A new layout gets a new case after this one, with a matching tag literal
        // and constructor, plus the table entries described at the constants.
        case  LAYOUT_QUESTIONVIEW: {
          if ("layout/question_view_0".equals(tag)) {
            return new QuestionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every case returns or throws, and every nonzero value
    // in INTERNAL_LAYOUT_ID_LOOKUP has a case. Null here means this mapper has no binding for the
    // layout, so the caller must look for one elsewhere.
    return null;
  }

  /**
   * Overload for a layout inflated under several root views. It returns null for a null or empty
   * array. For a recognised layout it requires views[0] to carry a tag. No layout here has a case
   * that builds a binding from several roots, so every path ends in null or in the exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never dereferences a null array or indexes past an
    // empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray read as in the single-view overload: 0 for an unknown resource id,
    // otherwise the local constant.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other roots in the array are not read.
      final Object tag = views[0].getTag();
      // As in the single-view overload, an untagged first root of a recognised layout throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for recognised layouts whose first root has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the Android layout resource id. Null and
   * unrecognised tags both give 0. The result is the R.layout id, not the local 1 to 88 constant.
   * For example, "layout/vaccine_item_0" yields R.layout.vaccine_item, which
   * INTERNAL_LAYOUT_ID_LOOKUP would in turn map to 81.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would simply return null, which also ends as 0. Returning
    // here first means a null tag never touches InnerLayoutIdLookup.sKeys and so never triggers
    // that class's static fill.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup and fills its 88 entries; later calls
    // only read it. A tag must match a key exactly, so "layout/vaccine_item_1" or
    // "Layout/vaccine_item_0" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value is returned as an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for an integer id in InnerBrLookup; for example, 262 gives "viewModel"
   * and 0 gives "_all". Ids outside 0 to 266 give null, because SparseArray.get returns null for
   * absent keys and no default is applied. Each call is a binary search in a sorted key array.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call to this method initialises InnerBrLookup and fills its 267 entries;
    // afterwards the table is only read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding newly constructed mappers. The first is the
   * base-adapters mapper from the androidx data binding library; six mappers from other packages
   * follow, in alphabetical order of package name. Nothing is cached, so two calls give different
   * list and mapper instances. The capacity of 7 equals the number of adds, so the list never
   * grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The mapper from androidx.databinding.library.baseAdapters is added first, ahead of the
    // mappers from this app's other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each of these six is a DataBinderMapper from another package, built with new. The first call
    // therefore initialises all six classes, including any static tables they fill.
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.biometric.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    result.add(new com.dornerel.fulfillment.DataBinderMapperImpl());
    result.add(new com.dornerel.hpconnecteddevicesandroid.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. As a separate static nested
   * class, it is initialised when sKeys is first accessed, not when DataBinderMapperImpl is
   * loaded. A process that never asks for a name never fills this table.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 266 without gaps, one name per key, so 267 is both the initial capacity
     * and the final entry count. Because each key is put once, no name is overwritten.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(267);

    static {
      // Id 0 maps to "_all", the name the data binding library reserves for a change notification
      // that covers every property. Every other id from 1 upward names a single variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "UiModel");
      sKeys.put(2, "accessibilityListener");
      sKeys.put(3, "account");
      sKeys.put(4, "accountList");
      sKeys.put(5, "acctSelected");
      sKeys.put(6, "addUpdateBtnLabel");
      sKeys.put(7, "addressContentDescription");
      sKeys.put(8, "aemZoneUiModel");
      sKeys.put(9, "aisleData");
      sKeys.put(10, "altPersonInfoAvailable");
      sKeys.put(11, "altPickUpVisibility");
      sKeys.put(12, "associatedAccountInfoText");
      sKeys.put(13, "backgroundImage");
      sKeys.put(14, "bannerImage");
      sKeys.put(15, "bannerImageMargin");
      sKeys.put(16, "bannerShown");
      sKeys.put(17, "bannerTextColor");
      sKeys.put(18, "buttonColor");
      sKeys.put(19, "canAddItemToMtoCart");
      sKeys.put(20, "carousel");
      sKeys.put(21, "carouselData");
      sKeys.put(22, "clickListener");
      sKeys.put(23, "closeButtonVisibility");
      sKeys.put(24, "completedStatus");
      sKeys.put(25, "consentByState");
      sKeys.put(26, "contentDesc");
      sKeys.put(27, "contentDescription");
      sKeys.put(28, "continueButtonEnabled");
      sKeys.put(29, "covidVaccineSelected");
      sKeys.put(30, "ctaText");
      sKeys.put(31, "ctaVisibility");
      sKeys.put(32, "currentEligibilityState");
      sKeys.put(33, "currentStep");
      sKeys.put(34, "currentStepContentDesc");
      sKeys.put(35, "currentStore");
      sKeys.put(36, "customerErrorShown");
      sKeys.put(37, "customizedMadeToOrderProduct");
      sKeys.put(38, "data");
      sKeys.put(39, "dataModel");
      sKeys.put(40, "descText");
      sKeys.put(41, "descriptionList");
      sKeys.put(42, "destroy");
      sKeys.put(43, "didNotGetACodeExpanded");
      sKeys.put(44, "displayDate");
      sKeys.put(45, "displayDugLightDrawable");
      sKeys.put(46, "displayMapView");
      sKeys.put(47, "displayMoreAccounts");
      sKeys.put(48, "dotIndicatorVisibility");
      sKeys.put(49, "driverLicenseNumber");
      sKeys.put(50, "driverLicenseState");
      sKeys.put(51, "dugLightArrivalEnabled");
      sKeys.put(52, "email");
      sKeys.put(53, "emailConsentChecked");
      sKeys.put(54, "emailErrorMessage");
      sKeys.put(55, "emailErrorShown");
      sKeys.put(56, "emailId");
      sKeys.put(57, "emailSubmitButtonEnable");
      sKeys.put(58, "emailUser");
      sKeys.put(59, "enableAccessibilityTalkBack");
      sKeys.put(60, "enableAddUpdateCTA");
      sKeys.put(61, "enableAspectRatio");
      sKeys.put(62, "enableContinueButton");
      sKeys.put(63, "enableEmailFlow");
      sKeys.put(64, "enableGuestMode");
      sKeys.put(65, "enableRecycledPhoneLogin");
      sKeys.put(66, "enableZoomOption");
      sKeys.put(67, "error");
      sKeys.put(68, "errorMessage");
      sKeys.put(69, "estimatedPrice");
      sKeys.put(70, "ethnicity");
      sKeys.put(71, "firstDigit");
      sKeys.put(72, "firstName");
      sKeys.put(73, "fourthDigit");
      sKeys.put(74, "fragment");
      sKeys.put(75, "fromSecondaryLoginScreen");
      sKeys.put(76, "gender");
      // Names are stored exactly as written, including case and any "get" prefix. For example,
      // convertBrIdToString(77) returns "getButtonText" unchanged.
      sKeys.put(77, "getButtonText");
      sKeys.put(78, "getDescription");
      sKeys.put(79, "getTempEmailOrPhone");
      sKeys.put(80, "getTitle");
      sKeys.put(81, "groupNumber");
      sKeys.put(82, "guestUserText");
      sKeys.put(83, "handleScreenVisibility");
      sKeys.put(84, "handler");
      sKeys.put(85, "have");
      sKeys.put(86, "hideEmailOrPhoneSwitch");
      sKeys.put(87, "hidePagerIndicator");
      sKeys.put(88, "idNumber");
      sKeys.put(89, "insuranceCompletedStatus");
      sKeys.put(90, "insuranceInfoBodyText");
      sKeys.put(91, "isCueCovidTest");
      sKeys.put(92, "isDepartmentDetailsAvailable");
      sKeys.put(93, "isFreshPassBonus");
      sKeys.put(94, "isFromCartPage");
      sKeys.put(95, "isFromCueTest");
      sKeys.put(96, "isMtoShippingOpen");
      sKeys.put(97, "isShowBackNavigationIcon");
      sKeys.put(98, "isShowLogoImg");
      sKeys.put(99, "isShowMtoShippingContainer");
      sKeys.put(100, "isShowWgDescription");
      sKeys.put(101, "isShowWgShippingContainer");
      sKeys.put(102, "isWaitTimeOver");
      sKeys.put(103, "item");
      sKeys.put(104, "itemClickListener");
      sKeys.put(105, "itemSelectedListener");
      sKeys.put(106, "label");
      sKeys.put(107, "landingBanner");
      sKeys.put(108, "lastFourDigits");
      sKeys.put(109, "lastName");
      sKeys.put(110, "listOfEthnicity");
      sKeys.put(111, "listOfManufacturers");
      sKeys.put(112, "listOfRace");
      sKeys.put(113, "listener");
      sKeys.put(114, "loginInfo");
      sKeys.put(115, "mOktaMfaSignUpResponse");
      sKeys.put(116, "mScreenWidth");
      sKeys.put(117, "madeToOrderProduct");
      sKeys.put(118, "manufacturerName");
      sKeys.put(119, "manufacturerNameError");
      sKeys.put(120, "mappedStateList");
      sKeys.put(121, "medicalQuestionModel");
      sKeys.put(122, "medicalQuestionnaireCompletedStatus");
      sKeys.put(123, "mfaEmail");
      sKeys.put(124, "mobileNo");
      sKeys.put(125, "mobileUpdatesCheckbox");
      sKeys.put(126, "mobileUpdatesCheckboxText");
      sKeys.put(127, "model");
      sKeys.put(128, "morningAfternoonCallback");
      sKeys.put(129, "mtoAddToCartListener");
      sKeys.put(130, "mtoShippingCloseMsg");
      sKeys.put(131, "mtoShippingCloseTitle");
      sKeys.put(132, "multipleImageVisibility");
      sKeys.put(133, "need");
      sKeys.put(134, "newToBanner");
      sKeys.put(135, "noLocationFoundError");
      sKeys.put(136, "onClick");
      sKeys.put(137, "onLoadSuccessOrFailure");
      sKeys.put(138, "orderOnAppTitles");
      sKeys.put(139, "otpErrorMessage");
      sKeys.put(140, "otpErrorMessageContentDesc");
      sKeys.put(141, "otpTimerEnabled");
      sKeys.put(142, "otpTimerText");
      sKeys.put(143, "paragraphText");
      sKeys.put(144, "parkingSpotList");
      sKeys.put(145, "parkingSpotValue");
      sKeys.put(146, "passCode");
      sKeys.put(147, "payInStoreTitles");
      sKeys.put(148, "payerId");
      sKeys.put(149, "pdpStepperUpdate");
      sKeys.put(150, "pharmacyError");
      sKeys.put(151, "pharmacyErrorMessage");
      sKeys.put(152, "pharmacyName");
      sKeys.put(153, "phone");
      sKeys.put(154, "phoneErrorMessage");
      sKeys.put(155, "phoneErrorShown");
      sKeys.put(156, "phoneNumber");
      sKeys.put(157, "phoneNumberError");
      sKeys.put(158, "phoneNumberErrorMessage");
      sKeys.put(159, "phoneSubmitButtonEnable");
      sKeys.put(160, "phoneType");
      sKeys.put(161, "pickUpAtDeliTitles");
      sKeys.put(162, "pillUiModel");
      sKeys.put(163, "planName");
      sKeys.put(164, "position");
      sKeys.put(165, "preferredArm");
      sKeys.put(166, "primaryCareProvider");
      sKeys.put(167, "profileEmailValue");
      sKeys.put(168, "progress");
      sKeys.put(169, "progressBarShown");
      sKeys.put(170, "properties");
      sKeys.put(171, "providerMappedStateList");
      sKeys.put(172, "providerState");
      sKeys.put(173, "providerStateError");
      sKeys.put(174, "question");
      sKeys.put(175, "race");
      sKeys.put(176, "radius");
      sKeys.put(177, "recycledPhoneLoginFlow");
      sKeys.put(178, "relationship");
      sKeys.put(179, "relationshipModel");
      sKeys.put(180, "requirement");
      sKeys.put(181, "retrieveStoresError");
      sKeys.put(182, "screenVisibility");
      sKeys.put(183, "secondDigit");
      sKeys.put(184, "secondDoseMsg");
      sKeys.put(185, "sectionText");
      sKeys.put(186, "selectedIndicator");
      sKeys.put(187, "selectedPosition");
      sKeys.put(188, "selectedVehicleAndColor");
      sKeys.put(189, "sendCodeViaEmailText");
      sKeys.put(190, "sessionToken");
      sKeys.put(191, "show2ndDoseForm");
      sKeys.put(192, "showAccountSheet");
      sKeys.put(193, "showBottomView");
      sKeys.put(194, "showContinueWithoutSharingCTA");
      sKeys.put(195, "showDivider");
      sKeys.put(196, "showDugArrivalProgress");
      sKeys.put(197, "showEmailConfirmation");
      sKeys.put(198, "showEndemicBanner");
      sKeys.put(199, "showError");
      sKeys.put(200, "showIllustration");
      sKeys.put(201, "showLoading");
      sKeys.put(202, "showNonEndemicBanner");
      sKeys.put(203, "showNutritionInsights");
      sKeys.put(204, "showRoktAd");
      sKeys.put(205, "showSSOLinkFailure");
      sKeys.put(206, "showSSOLinkSuccess");
      sKeys.put(207, "showSSOLinkingProgressBar");
      sKeys.put(208, "showShimmer");
      sKeys.put(209, "showThankYouView");
      sKeys.put(210, "showWaitLayout");
      sKeys.put(211, "showWaitText");
      sKeys.put(212, "showZipCodeError");
      sKeys.put(213, "signInSubTitle");
      sKeys.put(214, "signInTitle");
      sKeys.put(215, "signUpDesc");
      sKeys.put(216, "signUpResponseData");
      sKeys.put(217, "signUpTitle");
      sKeys.put(218, "signature");
      sKeys.put(219, "signatureConsentChecked");
      sKeys.put(220, "smsOptIn");
      sKeys.put(221, "ssn");
      sKeys.put(222, "ssoErrorSignInBtnText");
      sKeys.put(223, "state");
      sKeys.put(224, "stateError");
      sKeys.put(225, "stateModel");
      sKeys.put(226, "stateToken");
      sKeys.put(227, "stepsCount");
      sKeys.put(228, "store");
      sKeys.put(229, "storesList");
      sKeys.put(230, "subTitle");
      sKeys.put(231, "submitButtonEnabled");
      sKeys.put(232, "textEmailConsent");
      sKeys.put(233, "thirdDigit");
      sKeys.put(234, "tile");
      sKeys.put(235, "timeSlotListener");
      sKeys.put(236, "timeSlots");
      sKeys.put(237, "title");
      sKeys.put(238, "unavailabilityMessage");
      sKeys.put(239, "unifiedValue");
      sKeys.put(240, "userContactInfo");
      sKeys.put(241, "userEmail");
      sKeys.put(242, "userExisted");
      sKeys.put(243, "userExists");
      sKeys.put(244, "userId");
      sKeys.put(245, "userInfo");
      sKeys.put(246, "userOtpLegalInfo");
      sKeys.put(247, "userOtpSentInfo");
      sKeys.put(248, "userPhone");
      sKeys.put(249, "userPolicy");
      sKeys.put(250, "userPolicyContentDesc");
      sKeys.put(251, "userType");
      sKeys.put(252, "userTypeValue");
      sKeys.put(253, "userTypeValueDesc");
      sKeys.put(254, "userValue");
      sKeys.put(255, "vaccinationLocation");
      sKeys.put(256, "vaccineModel");
      sKeys.put(257, "vaccineName");
      sKeys.put(258, "vaccineTimeSlotModel");
      sKeys.put(259, "vehicleColorThemeId");
      sKeys.put(260, "vehicleId");
      sKeys.put(261, "vehicleVisibility");
      // An example of a full lookup: convertBrIdToString(262) does a binary search over the keys,
      // finds this entry and returns "viewModel".
      sKeys.put(262, "viewModel");
      sKeys.put(263, "visibilityCheckboxSignup");
      sKeys.put(264, "waitFor30Sec");
      sKeys.put(265, "zipCode");
      // The highest key, 266. Asking for 267 or any negative id returns null from
      // convertBrIdToString.
      sKeys.put(266, "zipCodeError");
    }
  }

  /**
   * Holder for the tag-to-resource-id table, read only by getLayoutId, and initialised lazily on
   * its first access like InnerBrLookup. Its 88 keys are the same tag literals the getDataBinder
   * switch compares against. Its values are the same R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP. So for any layout here, getLayoutId followed by that lookup lands
   * on the matching case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with initial capacity 85 rounds its table up to 128 slots. With the
     * default load factor of 0.75, it resizes only after 96 entries, so the 88 puts below never
     * trigger a resize. Lookups hash the full tag string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Each key is "layout/" plus the file name plus "_0", the same literal getDataBinder checks.
      // For example, "layout/confirmation_fragment_0" maps to R.layout.confirmation_fragment,
      // which INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/confirmation_fragment_0", com.dornerel.pharmacy.R.layout.confirmation_fragment);
      sKeys.put("layout/confirmation_insurance_item_0", com.dornerel.pharmacy.R.layout.confirmation_insurance_item);
      sKeys.put("layout/confirmation_location_item_0", com.dornerel.pharmacy.R.layout.confirmation_location_item);
      sKeys.put("layout/covid_19_info_fragment_0", com.dornerel.pharmacy.R.layout.covid_19_info_fragment);
      sKeys.put("layout/covid_19_test_info_fragment_0", com.dornerel.pharmacy.R.layout.covid_19_test_info_fragment);
      sKeys.put("layout/covid_question_vertical_embedded_radio_group_0", com.dornerel.pharmacy.R.layout.covid_question_vertical_embedded_radio_group);
      sKeys.put("layout/covid_vaccine_question_checkbox_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_checkbox);
      sKeys.put("layout/covid_vaccine_question_date_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_date);
      sKeys.put("layout/covid_vaccine_question_paragraph_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_paragraph);
      sKeys.put("layout/covid_vaccine_question_radio_button_horizontal_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_radio_button_horizontal);
      sKeys.put("layout/covid_vaccine_question_text_input_0", com.dornerel.pharmacy.R.layout.covid_vaccine_question_text_input);
      sKeys.put("layout/covid_vaccine_radio_buttons_vertical_0", com.dornerel.pharmacy.R.layout.covid_vaccine_radio_buttons_vertical);
      sKeys.put("layout/dialog_unified_vaccineinfo_0", com.dornerel.pharmacy.R.layout.dialog_unified_vaccineinfo);
      sKeys.put("layout/dialogfrag_coupon_0", com.dornerel.pharmacy.R.layout.dialogfrag_coupon);
      sKeys.put("layout/dialogfrag_otc_0", com.dornerel.pharmacy.R.layout.dialogfrag_otc);
      sKeys.put("layout/fragment_covid_eligible_0", com.dornerel.pharmacy.R.layout.fragment_covid_eligible);
      sKeys.put("layout/grid_item_calendar_0", com.dornerel.pharmacy.R.layout.grid_item_calendar);
      sKeys.put("layout/have_an_upcoming_apptmt_modal_0", com.dornerel.pharmacy.R.layout.have_an_upcoming_apptmt_modal);
      sKeys.put("layout/hepb_radio_buttons_vertical_0", com.dornerel.pharmacy.R.layout.hepb_radio_buttons_vertical);
      sKeys.put("layout/insurance_information_fragment_0", com.dornerel.pharmacy.R.layout.insurance_information_fragment);
      // The key keeps the doubled "layout" of this file's name.
      // getLayoutId("layout/have_an_appointment_0") finds nothing here and returns 0.
      sKeys.put("layout/layout_have_an_appointment_0", com.dornerel.pharmacy.R.layout.layout_have_an_appointment);
      sKeys.put("layout/medical_questionnaire_fragment_0", com.dornerel.pharmacy.R.layout.medical_questionnaire_fragment);
      sKeys.put("layout/medical_questionnaire_header_0", com.dornerel.pharmacy.R.layout.medical_questionnaire_header);
      sKeys.put("layout/pharmacy_covid_web_scheduler_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_covid_web_scheduler_fragment);
      sKeys.put("layout/pharmacy_home_offer_bottom_0", com.dornerel.pharmacy.R.layout.pharmacy_home_offer_bottom);
      sKeys.put("layout/pharmacy_home_offer_top_0", com.dornerel.pharmacy.R.layout.pharmacy_home_offer_top);
      sKeys.put("layout/pharmacy_landing_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_landing_fragment);
      sKeys.put("layout/pharmacy_landing_tile_0", com.dornerel.pharmacy.R.layout.pharmacy_landing_tile);
      sKeys.put("layout/pharmacy_prescription_transfer_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_prescription_transfer_fragment);
      sKeys.put("layout/pharmacy_store_locator_search_bar_0", com.dornerel.pharmacy.R.layout.pharmacy_store_locator_search_bar);
      sKeys.put("layout/pharmacy_webview_0", com.dornerel.pharmacy.R.layout.pharmacy_webview);
      sKeys.put("layout/picker_fragment_0", com.dornerel.pharmacy.R.layout.picker_fragment);
      sKeys.put("layout/question_covid_0", com.dornerel.pharmacy.R.layout.question_covid);
      sKeys.put("layout/question_dont_know_0", com.dornerel.pharmacy.R.layout.question_dont_know);
      sKeys.put("layout/question_header_0", com.dornerel.pharmacy.R.layout.question_header);
      sKeys.put("layout/question_multiselect_with_date_0", com.dornerel.pharmacy.R.layout.question_multiselect_with_date);
      sKeys.put("layout/question_multiselect_with_text_box_0", com.dornerel.pharmacy.R.layout.question_multiselect_with_text_box);
      sKeys.put("layout/question_yes_no_0", com.dornerel.pharmacy.R.layout.question_yes_no);
      sKeys.put("layout/question_yes_no_not_sure_0", com.dornerel.pharmacy.R.layout.question_yes_no_not_sure);
      sKeys.put("layout/question_yes_no_text_box_0", com.dornerel.pharmacy.R.layout.question_yes_no_text_box);
      sKeys.put("layout/question_yes_no_unsure_date_0", com.dornerel.pharmacy.R.layout.question_yes_no_unsure_date);
      sKeys.put("layout/relationship_item_0", com.dornerel.pharmacy.R.layout.relationship_item);
      sKeys.put("layout/relationship_picker_fragment_0", com.dornerel.pharmacy.R.layout.relationship_picker_fragment);
      sKeys.put("layout/requirements_item_0", com.dornerel.pharmacy.R.layout.requirements_item);
      sKeys.put("layout/shopper_info_fragment_0", com.dornerel.pharmacy.R.layout.shopper_info_fragment);
      sKeys.put("layout/shopper_info_primary_care_provider_0", com.dornerel.pharmacy.R.layout.shopper_info_primary_care_provider);
      sKeys.put("layout/state_item_0", com.dornerel.pharmacy.R.layout.state_item);
      sKeys.put("layout/store_locator_fragment_0", com.dornerel.pharmacy.R.layout.store_locator_fragment);
      sKeys.put("layout/store_locator_map_header_0", com.dornerel.pharmacy.R.layout.store_locator_map_header);
      sKeys.put("layout/stores_list_item_0", com.dornerel.pharmacy.R.layout.stores_list_item);
      // The unified_ keys start here. Each carries the prefix in both the key and the resource
      // name, matching the cases for constants 51 to 78.
      sKeys.put("layout/unified_confirmation_fragment_0", com.dornerel.pharmacy.R.layout.unified_confirmation_fragment);
      sKeys.put("layout/unified_confirmation_insurance_item_0", com.dornerel.pharmacy.R.layout.unified_confirmation_insurance_item);
      sKeys.put("layout/unified_confirmation_location_item_0", com.dornerel.pharmacy.R.layout.unified_confirmation_location_item);
      sKeys.put("layout/unified_covid_vaccine_requirements_fragment_0", com.dornerel.pharmacy.R.layout.unified_covid_vaccine_requirements_fragment);
      sKeys.put("layout/unified_date_selection_fragment_0", com.dornerel.pharmacy.R.layout.unified_date_selection_fragment);
      sKeys.put("layout/unified_dob_zip_fragment_0", com.dornerel.pharmacy.R.layout.unified_dob_zip_fragment);
      sKeys.put("layout/unified_hepb_requirements_fragment_0", com.dornerel.pharmacy.R.layout.unified_hepb_requirements_fragment);
      sKeys.put("layout/unified_medical_questionnaire_fragment_0", com.dornerel.pharmacy.R.layout.unified_medical_questionnaire_fragment);
      sKeys.put("layout/unified_medical_questionnaire_header_0", com.dornerel.pharmacy.R.layout.unified_medical_questionnaire_header);
      sKeys.put("layout/unified_multiselect_with_date_0", com.dornerel.pharmacy.R.layout.unified_multiselect_with_date);
      sKeys.put("layout/unified_pharmacy_store_locator_search_bar_0", com.dornerel.pharmacy.R.layout.unified_pharmacy_store_locator_search_bar);
      sKeys.put("layout/unified_question_covid_0", com.dornerel.pharmacy.R.layout.unified_question_covid);
      sKeys.put("layout/unified_question_dont_know_0", com.dornerel.pharmacy.R.layout.unified_question_dont_know);
      sKeys.put("layout/unified_question_header_0", com.dornerel.pharmacy.R.layout.unified_question_header);
      sKeys.put("layout/unified_question_multi_textinput_0", com.dornerel.pharmacy.R.layout.unified_question_multi_textinput);
      sKeys.put("layout/unified_question_yes_no_0", com.dornerel.pharmacy.R.layout.unified_question_yes_no);
      sKeys.put("layout/unified_question_yes_no_not_sure_0", com.dornerel.pharmacy.R.layout.unified_question_yes_no_not_sure);
      sKeys.put("layout/unified_question_yes_no_text_box_0", com.dornerel.pharmacy.R.layout.unified_question_yes_no_text_box);
      sKeys.put("layout/unified_question_yes_no_unsure_date_0", com.dornerel.pharmacy.R.layout.unified_question_yes_no_unsure_date);
      sKeys.put("layout/unified_shopper_info_fragment_0", com.dornerel.pharmacy.R.layout.unified_shopper_info_fragment);
      sKeys.put("layout/unified_shopper_info_primary_care_provider_0", com.dornerel.pharmacy.R.layout.unified_shopper_info_primary_care_provider);
      sKeys.put("layout/unified_store_locator_fragment_0", com.dornerel.pharmacy.R.layout.unified_store_locator_fragment);
      sKeys.put("layout/unified_store_locator_map_header_0", com.dornerel.pharmacy.R.layout.unified_store_locator_map_header);
      sKeys.put("layout/unified_store_show_more_0", com.dornerel.pharmacy.R.layout.unified_store_show_more);
      sKeys.put("layout/unified_stores_list_item_0", com.dornerel.pharmacy.R.layout.unified_stores_list_item);
      sKeys.put("layout/unified_time_slot_item_0", com.dornerel.pharmacy.R.layout.unified_time_slot_item);
      sKeys.put("layout/unified_vaccine_item_0", com.dornerel.pharmacy.R.layout.unified_vaccine_item);
      sKeys.put("layout/unified_vaccines_list_fragment_0", com.dornerel.pharmacy.R.layout.unified_vaccines_list_fragment);
      sKeys.put("layout/vaccine_date_0", com.dornerel.pharmacy.R.layout.vaccine_date);
      sKeys.put("layout/vaccine_footer_0", com.dornerel.pharmacy.R.layout.vaccine_footer);
      sKeys.put("layout/vaccine_item_0", com.dornerel.pharmacy.R.layout.vaccine_item);
      sKeys.put("layout/vaccine_scheduler_fragment_0", com.dornerel.pharmacy.R.layout.vaccine_scheduler_fragment);
      sKeys.put("layout/vaccine_scheduler_home_fragment_0", com.dornerel.pharmacy.R.layout.vaccine_scheduler_home_fragment);
      sKeys.put("layout/vaccine_time_slot_0", com.dornerel.pharmacy.R.layout.vaccine_time_slot);
      sKeys.put("layout/vaccines_list_fragment_0", com.dornerel.pharmacy.R.layout.vaccines_list_fragment);
      // These three entries match constants 86 to 88. They must exist here as well as in
      // INTERNAL_LAYOUT_ID_LOOKUP and the switch, or getLayoutId returns 0 for their tags.
      sKeys.put("layout/pharmacy_home_pager_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_home_pager_fragment);
      sKeys.put("layout/pharmacy_store_list_fragment_0", com.dornerel.pharmacy.R.layout.pharmacy_store_list_fragment);
      // The last entry. A tag for any layout not listed in this table makes getLayoutId return 0.
      sKeys.put("layout/question_view_0", com.dornerel.pharmacy.R.layout.question_view);
    }
  }
}

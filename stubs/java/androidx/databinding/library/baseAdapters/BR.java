// Stands in for androidx.databinding's runtime (the BR of its adapters library), written for this project.
package androidx.databinding.library.baseAdapters;

/**
 * Bindable-property ids for the module view models that notify through this class. In an app build
 * every BR class shares one numbering, so each value here is the one the modules' own BR classes
 * (com.dornerel.authenticator.BR, com.dornerel.pharmacy.BR, ...) give the same name; their bindings
 * compare against those. The names from emailOffers down to validatingEmailProgress at the end are
 * in no module BR yet: they take the ids after the highest one there (1939), and a module BR that
 * adds one of them takes the same id.
 */
public class BR {
  public static final int allFieldsValidated = 75;
  public static final int currentStep = 345;
  public static final int currentStepContentDesc = 346;
  public static final int email = 508;
  public static final int emailError = 510;
  public static final int emailErrorShown = 512;
  public static final int emailValidated = 527;
  public static final int firstName = 613;
  public static final int firstNameError = 614;
  public static final int firstNameStatus = 616;
  public static final int lastName = 881;
  public static final int lastNameError = 882;
  public static final int lastNameStatus = 884;
  public static final int phone = 1156;
  public static final int phoneError = 1157;
  public static final int phoneErrorShown = 1159;
  public static final int stepsCount = 1708;
  public static final int emailStatus = 1932;
  public static final int password = 1934;
  public static final int passwordError = 1935;
  public static final int passwordErrorShown = 1936;
  public static final int passwordStatus = 1937;
  public static final int passwordValidated = 1938;
  public static final int emailOffers = 1940;
  public static final int firstNameErrorShown = 1941;
  public static final int firstNameValidated = 1942;
  public static final int lastNameErrorShown = 1943;
  public static final int lastNameValidated = 1944;
  public static final int phoneStatus = 1945;
  public static final int phoneValidated = 1946;
  public static final int phoneValidationProgressShown = 1947;
  public static final int skipVisibility = 1948;
  public static final int validatingEmailProgress = 1949;
}

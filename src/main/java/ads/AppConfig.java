/*
 * Holds app-wide settings; the constructor stores only the language.
 */
package ads;

import java.util.Locale;

public class AppConfig {

  /**
   * Reads the device language once, when the class loads, so later locale changes are not seen.
   */
  public static final AppConfig defaultConfig = new AppConfig(
      "Twin2.1.2",
      Locale.getDefault().getLanguage(),
      "YOUR_API_KEY",
      "YOUR_SECURITY_KEY",
      "YOUR_PUBLIC_KEY",
      "YOUR_SITE_KEY"
  );

  public String language;

  public AppConfig(
      String version,
      String language,
      String flurryApiKey,
      String securityKey,
      String androidPublicKey,
      String googleSiteKey
  ) {
    super();
    this.language = language;
  }

}

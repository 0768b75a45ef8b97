/*
 * Shared application constants: fonts, date patterns, default file names, web addresses,
 * install-relative paths and key strings. Classes pick them up by implementing the interface, as
 * the about dialog does, so the names are used unqualified. The path fields call
 * CL_Path.getDefault when the interface is initialized. The address fields ending in LANGUAGE=
 * expect a language code appended by the caller.
 */
package Constants;

import Util.CL_Path;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Has no methods; implementing it only brings these static fields into scope.
 */
public interface CL_Constants
 {
// APPLI
 public static final String VERSION = "2026.0.0";
 /**
  * The String fields built only from literals are compile-time constants, so the compiler copies
  * their values into the classes that use them, and those classes must be recompiled after a
  * change here.
  */
 public static final String SOFTWARE = "SurfRegex";
 public static final String PREFIX1 = "SE";

// FONTS
 public static final Font FONT_ARIAL_PLAIN_10 =  new Font("Arial Unicode MS", Font.PLAIN,  10);
 /**
  * The Font and DateFormat fields are not compile-time constants; each is created once when the
  * interface is initialized and shared by every user.
  */
 public static final Font FONT_ARIAL_PLAIN_11 =  new Font("Arial Unicode MS", Font.PLAIN,  11);
 public static final Font FONT_ARIAL_PLAIN_12 =  new Font("Arial Unicode MS", Font.PLAIN,  12);
 public static final Font FONT_ARIAL_PLAIN_13 =  new Font("Arial Unicode MS", Font.PLAIN,  13);
 public static final Font FONT_ARIAL_PLAIN_16 =  new Font("Arial Unicode MS", Font.PLAIN,  16);
 public static final Font FONT_ARIAL_PLAIN_62 =  new Font("Arial Unicode MS", Font.PLAIN,  62);
 public static final Font FONT_ARIAL_ITALIC_11 = new Font("Arial Unicode MS", Font.ITALIC, 11);
 public static final Font FONT_ARIAL_BOLD_11 =   new Font("Arial Unicode MS", Font.BOLD,   11);
 public static final Font FONT_ARIAL_BOLD_12 =   new Font("Arial Unicode MS", Font.BOLD,   12);
 public static final Font FONT_ARIAL_BOLD_13 =   new Font("Arial Unicode MS", Font.BOLD,   13);
 public static final Font FONT_ARIAL_BOLD_16 =   new Font("Arial Unicode MS", Font.BOLD,   16);
 public static final Font FONT_ARIAL_BOLD_18 =   new Font("Arial Unicode MS", Font.BOLD,   18);
 public static final Font FONT_ARIAL_BOLD_20 =   new Font("Arial Unicode MS", Font.BOLD,   20);
 public static final Font FONT_ARIAL_BOLD_24 =   new Font("Arial Unicode MS", Font.BOLD,   24);
 public static final Font FONT_ARIAL_BOLD_32 =   new Font("Arial Unicode MS", Font.BOLD,   32);
 public static final Font FONT_COURIER_PLAIN_12 =  new Font("Courier",        Font.PLAIN,   12);

// DATES
 public static final DateFormat DATEFORMATHHmm           = new SimpleDateFormat("HH:mm");
 public static final DateFormat DATEFORMATHHmmss         = new SimpleDateFormat("HH:mm:ss");
 public static final DateFormat DATEFORMATMMyyyy         = new SimpleDateFormat("MMyyyy");
 public static final DateFormat DATEFORMATyyyyMMdd       = new SimpleDateFormat("yyyyMMdd");
 /**
  * The yyyyddMM variants put the day before the month, so 3 March 2024 gives 20240303 but 5 March
  * gives 20240503, versus 20240305 with yyyyMMdd.
  */
 public static final DateFormat DATEFORMATyyyyddMM       = new SimpleDateFormat("yyyyddMM");
 public static final DateFormat DATEFORMATMMddyyyy       = new SimpleDateFormat("MM/dd/yyyy");
 public static final DateFormat DATEFORMATddMMyyyy       = new SimpleDateFormat("dd/MM/yyyy");
 public static final DateFormat DATEFORMATMMddyyyyHHmm   = new SimpleDateFormat("MM/dd/yyyy HH:mm");
 public static final DateFormat DATEFORMATddMMyyyyHHmm   = new SimpleDateFormat("dd/MM/yyyy HH:mm");
 public static final DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
 public static final DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
 public static final DateFormat DATEFORMATyyyyMMddHHmm         = new SimpleDateFormat("yyyyMMddHHmm");
 public static final DateFormat DATEFORMATyyyyddMMHHmm         = new SimpleDateFormat("yyyyddMMHHmm");
 public static final DateFormat DATEFORMATyyyyMMddHHmmss       = new SimpleDateFormat("yyyyMMddHHmmss");
 public static final DateFormat DATEFORMATyyyyddMMHHmmss       = new SimpleDateFormat("yyyyddMMHHmmss");

// DEFAULTS VALUES
 public static final String DEFAULT_SAVE_FILENAME = "datas.txt";
 /**
  * Bare file names with no directory part; the code that opens them decides which folder they are
  * resolved against.
  */
 public static final String DEFAULT_LINKS_FILENAME = "links.txt";
 public static final String DEFAULT_VISITED_FILENAME = "links_visited.txt";
 public static final String DEFAULT_UNVISITED_FILENAME = "links_unvisited.txt";
 public static final String DEFAULT_ERRORS_FILENAME = "links_errors.txt";
 public static final String DEFAULT_SNAPSHOT_FILENAME = "snapshot_screen.png";
 public static final String DEFAULT_FULLSNAPSHOT_FILENAME = "snapshot_page.png";
 public static final String DEFAULT_COUNTRIES_FILENAME = "countries.txt";
 public static final String DEFAULT_LANGS_FILENAME = "languages.txt";
 public static final String DEFAULT_KEEPALLDOMAINS_FILENAME = "keep_all_domains.txt";
 public static final String DEFAULT_NOTKEEPALLDOMAINS_FILENAME = "not_keep_all_domains.txt";
 public static final String DEFAULT_KEEPDOMAINS_FILENAME = "keep_domains.txt";
 public static final String DEFAULT_NOTKEEPDOMAINS_FILENAME = "not_keep_domains.txt";
 public static final String DEFAULT_KEEPALLURLS_FILENAME = "keep_all_urls.txt";
 public static final String DEFAULT_NOTKEEPALLURLS_FILENAME = "not_keep_all_urls.txt";
 public static final String DEFAULT_KEEPURLS_FILENAME = "keep_urls.txt";
 public static final String DEFAULT_NOTKEEPURLS_FILENAME = "not_keep_urls.txt";
 public static final String DEFAULT_KEEPPAGES_FILENAME= "keep_pages.txt";
 public static final String DEFAULT_NOTKEEPPAGES_FILENAME= "not_keep_pages.txt";
 public static final String DEFAULT_EXPRESSIONSTODELETEINPAGE_FILENAME= "expressions_to_delete_in_page.txt";

// URLS
 public static final String URL_DOWNLOADS  = "https://www.publisher.example/downloads.aspx?LANGUAGE=";
 /**
  * The caller appends a language code, for example URL_SUPPORT + CL_Application.m_sLang in the
  * about dialog.
  */
 public static final String URL_EUROPESOFTWARES  = "https://www.publisher.example/default.aspx?LANGUAGE=";
 public static final String URL_SOFTWARE  = "https://www.publisher.example/shareware-windows-macintosh-linux-solaris-surfregex/surfregex.aspx?LANGUAGE=";
 public static final String URL_INSTALL = "https://activ.publisher.example/install.aspx?";
 public static final String URL_SUPPORT = "https://e-commerce-support.publisher.example/default.aspx?LANGUAGE=";
 /**
  * Built from PREFIX1, so changing that prefix changes this address too.
  */
 public static final String URL_ADVERTISING = "https://redirections.publisher.example/redirections.aspx?SOFTWARE="+PREFIX1+"&LANGUAGE=";
 public static final String URL_UPGRADE = "https://www.publisher.example/UPGRADE/surfregex.txt";
 public static final String URL_PIRATES = "https://www1.publisher.example/PIRATES/SEPIRATES.XML";

// PATHS
 public static final String PATH_UPGRADE = CL_Path.getDefault() + "Upgrade/surfregex.txt";
 /**
  * Computed by concatenating CL_Path.getDefault once at interface initialization; later changes in
  * what getDefault returns are not seen here.
  */
 public static final String PATH_TEMP = CL_Path.getDefault() + "Temp/surfregex_urls.txt";
 public static final String DEFAULT_LOG = CL_Path.getDefault() + "Logs/";

// DATAS
 public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/17.17134";
 /**
  * These key strings spell the SE prefix out literally rather than building it from PREFIX1, so
  * changing PREFIX1 leaves them as they are.
  */
 public static final String KEY = "SEKEY";
 public static final String YEARKEY = "SEYEARKEY";
 public static final String OKKEY = "SEOKKEY";
 public static final String NAMEKEY = "SENAMEKEY";
 public static final String LICENCEKEY = "SELICENCEKEY";
 public static final String HTTPKEY = "SEHTTPKEY";
 public static final String DECLAREDKEY = "SEDECLAREDKEY";
 public static final String PIRATEKEY = "SEPIRATEKEY";
 }

package Bean;

/**
 * A language the program is shown in; the ID is its position in LANGUAGES.XML.
 */
public class CL_BeanLanguage
 {
 /**
  * ID is 0 until selectAll sets it. The strings stay null when the record lacks LAN_CODE,
  * LAN_COUNTRY or LAN_ENCODING.
  */
 private int m_iID = 0;
 private String m_sCode = null;
 private String m_sCountry = null;
 private String m_sEncoding = null;

 public int getID() { return m_iID; }
 public String getCode() { return m_sCode; }
 public String getCountry() { return m_sCountry; }
 public String getEncoding() { return m_sEncoding; }

 public void setID( int _iID ) { m_iID = _iID; }
 public void setCode( String _sCode ) { m_sCode = _sCode; }
 public void setCountry( String _sCountry ) { m_sCountry = _sCountry; }
 public void setEncoding( String _sEncoding ) { m_sEncoding = _sEncoding; }
 }

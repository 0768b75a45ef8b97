/*
 * Plain holder pairing a country code with its display text; both fields stay null until the
 * setters fill them.
 */
package Bean;

public class CL_BeanCountry
 {
 private String m_sCode = null;
 private String m_sCountry = null;


 public String getCode() { return m_sCode; }
 public String getCountry() { return m_sCountry; }

 public void setCode( String _sCode ) { m_sCode = _sCode; }
 public void setCountry( String _sCountry ) { m_sCountry = _sCountry; }
 }

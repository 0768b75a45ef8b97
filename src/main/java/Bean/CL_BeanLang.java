/*
 * Plain holder for a language entry: a code string and a second string read through getCountry,
 * both null until set.
 */
package Bean;

public class CL_BeanLang
 {
 private String m_sCode = null;
 private String m_sCountry = null;


 public String getCode() { return m_sCode; }
 public String getCountry() { return m_sCountry; }

 public void setCode( String _sCode ) { m_sCode = _sCode; }
 public void setCountry( String _sCountry ) { m_sCountry = _sCountry; }
 }

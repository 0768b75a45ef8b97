package Bean;

/**
 * A PAR_NAME / PAR_VALUE record of a parameters file.
 */
public class CL_BeanParameter
 {
 /**
  * Both fields stay null until set.
  */
 private String m_sName = null;
 private String m_sValue = null;

 public String getName() { return m_sName; }
 public String getValue() { return m_sValue; }

 public void setName( String _sName ) { m_sName = _sName; }
 public void setValue( String _sValue ) { m_sValue = _sValue; }
 }

/*
 * Mutable holder for one category/criteria string pair plus an integer index. Callers build it
 * empty or with both strings, and assign the index afterwards.
 */
package Bean;

public class CL_BeanCriteria
 {
 private int m_iIndex = 0;
 private String m_sCategory = null;
 private String m_sCriteria = null;

 public CL_BeanCriteria()
  {
  }

 public CL_BeanCriteria( String _sCategory, String _sCriteria )
  {
  // The two-argument constructor always leaves the index at 0, so any position must be set through
  // setIndex.
  m_iIndex    = 0;
  m_sCategory = _sCategory;
  m_sCriteria = _sCriteria;
  }

 public int getIndex()            { return m_iIndex;    }
 public String getCategory()      { return m_sCategory; }
 public String getCriteria()      { return m_sCriteria; }

 public void setIndex    ( int _iIndex )             { m_iIndex          = _iIndex ;}
 public void setCategory ( String _sCategory )       { m_sCategory       = _sCategory; }
 public void setCriteria ( String _sCriteria )       { m_sCriteria       = _sCriteria; }
 }

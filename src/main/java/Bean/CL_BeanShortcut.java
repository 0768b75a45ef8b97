/*
 * Mutable holder for a name, an address string, a boolean start flag and an integer index that is
 * exposed as the ID.
 */
package Bean;

public class CL_BeanShortcut
 {

 private int m_iIndex = 0;
 private String m_sName = null;
 private String m_sAddress = null;
 private boolean m_bStart = false;

 public CL_BeanShortcut()
  {
  }

 /**
  * This constructor does not touch the index, so getID returns 0 until setID is called.
  */
 public CL_BeanShortcut( String _sName, String _sAddress, boolean _bStart )
  {
  m_sName = _sName;
  m_sAddress = _sAddress;
  m_bStart = _bStart;
  }

 public int getID() { return m_iIndex; }
 public String getName() { return m_sName; }
 public String getAddress() { return m_sAddress; }
 /**
  * The flag is false by default and with the no-argument constructor.
  */
 public boolean getStart() { return m_bStart; }
 
 public void setID( int _iIndex ) { m_iIndex = _iIndex; }
 public void setName( String _sName ) { m_sName = _sName; }
 public void setAddress( String _sAddress ) { m_sAddress = _sAddress; }
 public void setStart( boolean _bStart ) { m_bStart = _bStart; }
 }

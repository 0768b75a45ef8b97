/*
 * Builds Swing widgets with a shared look, so screens get uniform fonts, colors and preferred
 * sizes from one call. Each static factory creates the component, applies a font constant from
 * CL_Constants and, where asked, a fixed preferred size and foreground color. Most factories also
 * switch to right-to-left orientation when the shared CL_Application.m_sLang equals "ARA". That
 * field is read at creation time, so it must be set before screens are built, and a null value
 * makes those calls throw NullPointerException. Many button and menu factories register their
 * owner as ActionListener through a cast, so the owner must implement that interface.
 */
package Util;

import Application.CL_Application;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.MaskFormatter;

/**
 * Holds only static factories and keeps no state of its own; implementing CL_Constants is what
 * lets the FONT_ constants be used unqualified in every method.
 */
public class CL_AWT implements CL_Constants {

// .............................................................................

  public static JButton createButton100(JPanel _j, String _s) {

    // _s becomes the caption and _j the click handler. JPanel does not implement ActionListener,
    // so only subclasses that do can be passed; anything else fails with ClassCastException here,
    // when the screen is built, not on the first click. The 100 by 20 size is shorter than the
    // 23-pixel height most buttons here use.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(100,20));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    // The comparison with "ARA" is case-sensitive, so "ara" or any other code keeps left-to-right.
    // setComponentOrientation changes this component only, not any children, and the same test
    // recurs in most factories below.
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JButton createButton32x32(JPanel _j, Icon _i) {

    // Icon-only button: the no-argument constructor leaves the caption empty, so the icon fills
    // the 32 by 32 square. The font is still set, so text added later with setText uses the same
    // face as the other buttons.
    JButton btn = new JButton();
    btn.setIcon(_i);
    btn.setPreferredSize(new Dimension(32,32));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JButton createButton32x32(JFrame _j, Icon _i) {

    // Same square icon button as the panel overload. The compiler picks the overload from the
    // owner's static type, JPanel or JFrame, and either way the owner must implement
    // ActionListener for the cast to pass.
    JButton btn = new JButton();
    btn.setIcon(_i);
    btn.setPreferredSize(new Dimension(32,32));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JButton createButton120(JDialog _j, String _s) {

    // Dialog-owned 120 by 23 button. Every button created with the same dialog reports its clicks
    // to that dialog's single actionPerformed, which has to tell them apart, for example by
    // getSource or the action command, which defaults to the caption.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(120,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }
                          
// .............................................................................

  public static JButton createButton120(JInternalFrame _j, String _s) {

    // Internal-frame variant of the 120 by 23 button. JInternalFrame itself is not an
    // ActionListener, so only subclasses implementing it can be passed.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(120,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }
  
// .............................................................................

  public static JButton createButton120(JPanel _j, String _s) {

    // Panel variant of the 120 by 23 button; apart from the owner's type it matches the dialog and
    // internal-frame overloads step for step.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(120,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JButton createButton120(String _s) {

    // No listener is attached, so a click does nothing until the caller registers one with
    // addActionListener or sets an Action.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(120,23));
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JButton createButton140(JDialog _j, String _s) {

    // Dialog button 140 pixels wide and 23 high. As with the other owner-bound buttons, the dialog
    // must implement ActionListener.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(140,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }
                          
// .............................................................................
    
  public static JButton createButton150(JPanel _j, String _s) {
  
    // Here the listener is added before the size is set. Neither step depends on the other, so the
    // order changes nothing.
    JButton btn = new JButton(_s);
    btn.addActionListener((ActionListener) _j);
    btn.setPreferredSize(new Dimension(150,23));
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }
  
// .............................................................................
    
  public static JButton createButton200(JDialog _j, String _s) {

    // Dialog button 200 by 23; the dialog receives the click events.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(200,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................
  
  public static JButton createButton200(JInternalFrame _j, String _s) {
  
    // Internal-frame button 200 by 23; the frame subclass must implement ActionListener.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(200,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }
  
// .............................................................................

  public static JButton createButton300(JDialog _j, String _s) {

    // Dialog button 300 by 23. Preferred size is honored by layouts such as FlowLayout but
    // stretched by ones such as BorderLayout or GridLayout.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(300,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }
                          
// .............................................................................
  
  public static JButton createButton300(JInternalFrame _j, String _s) {

    // Internal-frame button 300 by 23; the cast fails at once if the frame is not an
    // ActionListener.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(300,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }
                          
// .............................................................................

  public static JButton createButton300(JPanel _j, String _s) {

    // Panel button 300 by 23; clicks go to the panel's actionPerformed.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(300,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JButton createButton40(JDialog _j, String _s) {

    // Dialog button only 40 pixels wide, so a caption longer than a few characters is cut short
    // with an ellipsis by the button UI.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(40,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JButton createButton40(JFrame _f, String _s) {

    // The frame overload is 30 pixels high, taller than the dialog overload's 23, with the same
    // 40-pixel width.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(40,30));
    btn.addActionListener((ActionListener) _f);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JButton createButton50(JDialog _j, String _s) {

    // Dialog button 50 by 23.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(50,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JButton createButton50(JFrame _j, String _s) {

    // Frame button 50 by 30; as with the 40-pixel pair, the frame variant is the taller one.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(50,30));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................
  
  public static JButton createButton50(JInternalFrame _j, String _s) {   

    // Internal-frame button 50 by 23, matching the dialog variant's height.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(50,23));
    btn.addActionListener((ActionListener) _j);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }    

// .............................................................................
  
  public static JButton createButton6060(JPanel _p, String _s) {
    
    // A square 60 by 60 button that still shows a text caption; where the layout keeps this size,
    // longer captions are truncated.
    JButton btn = new JButton(_s);
    btn.setPreferredSize(new Dimension(60,60));
    btn.addActionListener((ActionListener) _p);
    btn.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return btn;
  }

// .............................................................................

  public static JCheckBox createCheckBox() {

    // Check boxes here use the bold font, where the buttons use the plain one. With no caption and
    // no fixed size, the box takes its natural look-and-feel size until text is set.
    JCheckBox chk = new JCheckBox();
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................

  public static JCheckBox createCheckBoxB() {

    // Same empty check box but with a blue foreground, which colors the caption text.
    JCheckBox chk = new JCheckBox();
    chk.setFont(FONT_ARIAL_BOLD_13);
    chk.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................

  public static JCheckBox createCheckBox(String _s) {

    // Captioned check box at its natural size, so the width follows the length of _s.
    JCheckBox chk = new JCheckBox(_s);
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................

  public static JCheckBox createCheckBoxB(String _s) {

    // Captioned check box with a blue caption, natural size.
    JCheckBox chk = new JCheckBox(_s);
    chk.setFont(FONT_ARIAL_BOLD_13);
    chk.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................

  public static JCheckBox createCheckBox120(String _c) { 
    
        // Check box fixed at 120 by 23; captions wider than the space left after the box icon are
        // truncated.
        JCheckBox chk = new JCheckBox(_c);
        chk.setPreferredSize(new Dimension(120,23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        if (CL_Application.m_sLang.equals("ARA")) 
        chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        return chk;
    }

// .............................................................................

  public static JCheckBox createCheckBox200() {
    
    // Captionless check box 200 by 23, for callers that set the text later.
    JCheckBox chk = new JCheckBox();
    chk.setPreferredSize(new Dimension(200,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }
   
// .............................................................................

  public static JCheckBox createCheckBox200(String _c) {
    
    // Captioned check box 200 by 23 in the default foreground.
    JCheckBox chk = new JCheckBox(_c);
    chk.setPreferredSize(new Dimension(200,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................

  public static JCheckBox createCheckBox200B(String _c) {
    
    // Blue captioned check box 200 by 23. The foreground is set before the font, and either order
    // gives the same result.
    JCheckBox chk = new JCheckBox(_c);
    chk.setPreferredSize(new Dimension(200,23));
    chk.setForeground(Color.BLUE);
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................

  public static JCheckBox createCheckBox300() {

    // Captionless check box 300 by 23.
    JCheckBox chk = new JCheckBox();
    chk.setPreferredSize(new Dimension(300,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................
  
  public static JCheckBox createCheckBox300B() {

    // Captionless check box 300 by 23 whose later caption will be blue.
    JCheckBox chk = new JCheckBox();
    chk.setPreferredSize(new Dimension(300,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    chk.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................
  
  public static JCheckBox createCheckBox300(String _c) {

    // Captioned check box 300 by 23.
    JCheckBox chk = new JCheckBox(_c);
    chk.setPreferredSize(new Dimension(300,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................
  
  public static JCheckBox createCheckBox300B(String _c) {

    // Captioned check box 300 by 23 with blue text.
    JCheckBox chk = new JCheckBox(_c);
    chk.setPreferredSize(new Dimension(300,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    chk.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................
  
  public static JCheckBox createCheckBox400(String _s) {
    
    // Captioned check box 400 by 23 in the default color.
    JCheckBox chk = new JCheckBox(_s);
    chk.setPreferredSize(new Dimension(400,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;    
  }

// .............................................................................
  
  public static JCheckBox createCheckBox400B(String _s) {
    
    // Captioned check box 400 by 23 with blue text.
    JCheckBox chk = new JCheckBox(_s);
    chk.setPreferredSize(new Dimension(400,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    chk.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;    
  }

// .............................................................................
  
  public static JCheckBox createCheckBox50(String _c) {
    
    // Only 50 pixels wide, so after the box icon little room remains and most captions show
    // truncated.
    JCheckBox chk = new JCheckBox(_c);
    chk.setPreferredSize(new Dimension(50,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................

  public static JCheckBox createCheckBox50B(String _c) {
    
    // 50-pixel check box with a blue caption; the same truncation applies.
    JCheckBox chk = new JCheckBox(_c);
    chk.setPreferredSize(new Dimension(50,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    chk.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }
                             
// .............................................................................
  
  public static JCheckBox createCheckBox500(String _s) {
  
    // Captioned check box 500 by 23, wide enough for sentence-length captions.
    JCheckBox chk = new JCheckBox(_s);
    chk.setPreferredSize(new Dimension(500,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................
  
  public static JCheckBox createCheckBox500B(String _s) {
  
    // 500-pixel check box with a blue caption.
    JCheckBox chk = new JCheckBox(_s);
    chk.setPreferredSize(new Dimension(500,23));
    chk.setFont(FONT_ARIAL_BOLD_13);
    chk.setForeground(Color.BLUE);    
    if (CL_Application.m_sLang.equals("ARA")) 
    chk.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return chk;
  }

// .............................................................................

  public static JCheckBoxMenuItem createCheckBoxMenuItem(ItemListener _a, String _s) {
  
    // Takes an ItemListener rather than an ActionListener. It is called with SELECTED or
    // DESELECTED each time the checked state flips, including flips caused by setSelected in code,
    // not only by user clicks.
    JCheckBoxMenuItem item = new JCheckBoxMenuItem(_s);    
    item.addItemListener(_a);
    item.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    item.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return item;
  }
          
// .............................................................................

  public static JComboBox<String> createCombo(String[] _s, int _w, int _h) {

    // The only combo made editable, so getSelectedItem can return typed text that is not among _s.
    // Width and height come from the caller, and unlike the fixed-size combos it never switches to
    // right-to-left.
    JComboBox<String> cbo = new JComboBox<>(_s);
    cbo.setEditable(true);
    cbo.setPreferredSize(new Dimension(_w,_h));
    cbo.setFont(FONT_ARIAL_BOLD_13);
    return cbo;
  }

// .............................................................................

  public static JComboBox<String> createCombo100() {

    // Empty 100 by 23 combo in the plain font; callers fill it later, for example with addItem.
    JComboBox<String> combo = new JComboBox<>();
    combo.setPreferredSize(new Dimension(100,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
                                
// .............................................................................

  public static JComboBox<String> createCombo120() {

    // Empty 120 by 23 combo; the first item added becomes the selection.
    JComboBox<String> combo = new JComboBox<>();
    combo.setPreferredSize(new Dimension(120,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }

// .............................................................................

  public static JComboBox<String> createCombo120(String[] _s) {

    // Items come from _s in array order, and when the array is non-empty its first element starts
    // out selected.
    JComboBox<String> combo = new JComboBox<>(_s);
    combo.setPreferredSize(new Dimension(120,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }

// .............................................................................

  public static JComboBox<String> createCombo150() {
    
    // Empty 150 by 23 combo.
    JComboBox<String> combo = new JComboBox<>();
    combo.setPreferredSize(new Dimension(150,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
                                
// .............................................................................

  public static JComboBox<String> createCombo150(String[] _s) {
    
    // 150 by 23 combo filled from _s, first element selected when present.
    JComboBox<String> combo = new JComboBox<>(_s);
    combo.setPreferredSize(new Dimension(150,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
           
// .............................................................................

  public static JComboBox<String> createCombo200() {

    // Empty 200 by 23 combo in the plain font.
    JComboBox<String> combo = new JComboBox<>();
    combo.setPreferredSize(new Dimension(200,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
  
// .............................................................................

  public static JComboBox<String> createCombo25() {

    // Only 25 pixels wide, which leaves almost no room beside the arrow button; this width and the
    // 50-pixel one use the bold font, unlike the wider combos.
    JComboBox<String> combo = new JComboBox<>();
    combo.setPreferredSize(new Dimension(25,23));
    combo.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
          
// .............................................................................

  public static JComboBox<String> createCombo25(String[] _s) {

    // 25-pixel combo filled from _s; the popup list is as wide as the combo by default.
    JComboBox<String> combo = new JComboBox<>(_s);
    combo.setPreferredSize(new Dimension(25,23));
    combo.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
                                  
// .............................................................................

  public static JComboBox<String> createCombo300() {

    // Empty 300 by 23 combo.
    JComboBox<String> combo = new JComboBox<>();
    combo.setPreferredSize(new Dimension(300,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
                                
// .............................................................................

  public static JComboBox<String> createCombo300(String[] _s) {

    // 300 by 23 combo filled from _s.
    JComboBox<String> combo = new JComboBox<>(_s);
    combo.setPreferredSize(new Dimension(300,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
                             
// .............................................................................

  public static JComboBox<String> createCombo400() {

    // Empty 400 by 23 combo.
    JComboBox<String> combo = new JComboBox<>();
    combo.setPreferredSize(new Dimension(400,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
                                
// .............................................................................

  public static JComboBox<String> createCombo400(String[] _s) {

    // 400 by 23 combo filled from _s in array order.
    JComboBox<String> combo = new JComboBox<>(_s);
    combo.setPreferredSize(new Dimension(400,23));
    combo.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
                         
// .............................................................................

  public static JComboBox<String> createCombo50() {

    // Empty 50 by 23 combo in the bold font.
    JComboBox<String> combo = new JComboBox<>();
    combo.setPreferredSize(new Dimension(50,23));
    combo.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
               
// .............................................................................

  public static JComboBox<String> createCombo50(String[] _s) {

    // 50 by 23 combo filled from _s, in the bold font like the 25-pixel variant.
    JComboBox<String> combo = new JComboBox<>(_s);
    combo.setPreferredSize(new Dimension(50,23));
    combo.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return combo;
  }
  
// .............................................................................

  public static JFormattedTextField createDecimal25(String _dec, String _sValue) {

    // _dec is a DecimalFormat pattern that drives both display and parsing. A malformed pattern
    // throws IllegalArgumentException from the constructor, and it reaches the caller. A committed
    // value is shown through the pattern; with "0.00", 3.5 is shown as 3.50.
    DecimalFormat formatter = new DecimalFormat(_dec);
    JFormattedTextField ftxt = new JFormattedTextField(formatter);
    ftxt.setFont(FONT_ARIAL_BOLD_13);
    ftxt.setPreferredSize(new Dimension(25,23));
    // setText places the raw string without parsing it, so getValue stays null until the text is
    // committed, for example when focus leaves the field.
    ftxt.setText(_sValue);
    return ftxt;
  }
                           
// .............................................................................

  public static JFormattedTextField createDecimal50(String _dec, String _sValue) {

    // Same decimal field as the 25-pixel factory, 50 pixels wide; an initial text such as "12.5"
    // is again placed unparsed.
    DecimalFormat formatter = new DecimalFormat(_dec);
    JFormattedTextField ftxt = new JFormattedTextField(formatter);
    ftxt.setFont(FONT_ARIAL_BOLD_13);
    ftxt.setPreferredSize(new Dimension(50,23));
    ftxt.setText(_sValue);
    return ftxt;
  }
             
// .............................................................................

  public static JFormattedTextField createFormattedTextField100(String _m) {

    // If MaskFormatter cannot parse the mask it throws ParseException. The empty catch swallows
    // it, so m stays null and that null is handed to the field.
    MaskFormatter m = null;
    try {
      m = new MaskFormatter(_m);
    } catch (ParseException e) {
    }
    // With a valid mask, input is confined to the placeholder positions. For "###-##", only digits
    // go in the five # slots and the dash is fixed; slots not yet typed show as spaces, the
    // default placeholder.
    JFormattedTextField ftxt = new JFormattedTextField(m);
    // 100 by 20 with the bold font, matching the height of createTextField100.
    ftxt.setPreferredSize(new Dimension(100,20));
    ftxt.setFont(FONT_ARIAL_BOLD_13);
    return ftxt;
  }

// .............................................................................

  public static JFormattedTextField createFormattedTextField120(String _m) {

    // Unlike the 100, 200 and 300 variants, no font is set, so this field keeps the look-and-feel
    // default.
    MaskFormatter m = null;
    try {
      m = new MaskFormatter(_m);
    } catch (ParseException e) {
    }
    JFormattedTextField ftxt = new JFormattedTextField(m);
    ftxt.setPreferredSize(new Dimension(120,23));
    return ftxt;
  }
                           
// .............................................................................
  
  public static JFormattedTextField createFormattedTextField200(String _m) {

    // 200 by 23 masked field in the bold font; a bad mask again leaves the formatter null.
    MaskFormatter m = null;
    try {
      m = new MaskFormatter(_m);
    } catch (ParseException e) {
    }
    JFormattedTextField ftxt = new JFormattedTextField(m);
    ftxt.setPreferredSize(new Dimension(200, 23));
    ftxt.setFont(FONT_ARIAL_BOLD_13);
    return ftxt;
  }

// .............................................................................
  
  public static JFormattedTextField createFormattedTextField300(String _m) {
    
    // 300 by 23 masked field in the bold font.
    MaskFormatter m = null;
    try {
      m = new MaskFormatter(_m);
    } catch (ParseException e) {
    }
    JFormattedTextField ftxt = new JFormattedTextField(m);
    ftxt.setPreferredSize(new Dimension(300, 23));
    ftxt.setFont(FONT_ARIAL_BOLD_13);
    return ftxt;    
  }
                   
// .............................................................................
  
  public static JFormattedTextField createFormattedTextField50(String _m) {
    
    // 50-pixel masked field, also without a font of its own.
    MaskFormatter m = null;
    try {
      m = new MaskFormatter(_m);
    } catch (ParseException e) {
    }
    JFormattedTextField ftxt = new JFormattedTextField(m);
    ftxt.setPreferredSize(new Dimension(50,23));
    return ftxt;        
  }
               
// .............................................................................

  public static JFormattedTextField createFormattedTextField70(String _m) {

    // 70-pixel masked field, default font; the mask handling is the same as above.
    MaskFormatter m = null;
    try {
      m = new MaskFormatter(_m);
    } catch (ParseException e) {
    }
    JFormattedTextField ftxt = new JFormattedTextField(m);
    ftxt.setPreferredSize(new Dimension(70,23));
    return ftxt;
  }

// .............................................................................

  public static JLabel createLabel(String _s) {

    // Plain-font label with no fixed size, so it grows with its text.
    JLabel lbl = new JLabel(_s);
    lbl.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel24(String _s) {

    // The only label factory that never switches to right-to-left; the 24 font constant applies
    // and the size follows the text.
    JLabel lbl = new JLabel(_s);
    lbl.setFont(FONT_ARIAL_BOLD_24);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabelB(String _s) {

    // Bold label at its natural size in the default color.
    JLabel lbl = new JLabel(_s);
    lbl.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel100(String _s) {

    // Blue as well as bold, like createLabel100B; the two differ only in height, 20 here and 23
    // there.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(100,20));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel100B(String _s) {

    // Blue bold label 100 by 23.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(100,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel120(String _s) {
    
    // The 120-pixel label is blue; its sibling createLabel120B keeps the default color.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(120,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel120B(String _s) {

    // Bold label 120 by 23 with no foreground set.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(120,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }  
                               
// .............................................................................
  
  public static JLabel createLabel120B24(String _s) {

    // 120 by 23 label using the 24 font constant and the default color.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(120,23));
    lbl.setFont(FONT_ARIAL_BOLD_24);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }  
                               
// .............................................................................
  
  public static JLabel createLabel150(String _s) {

    // Bold label 150 by 23 in the default color.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(150,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel150B(String _s) {
    
    // Blue bold label 150 by 23.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(150,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel200(String _s) {
    
    // Sets Color.BLACK explicitly, so a look and feel with a different default label color does
    // not apply here.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(200,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLACK);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel200B(String _s) {
    
    // Blue bold label 200 by 23.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(200,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel200B24(String _s) {
    
    // Blue 200 by 23 label with the 24 font constant.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(200,23));
    lbl.setFont(FONT_ARIAL_BOLD_24);
    lbl.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }
                                  
// .............................................................................

  public static JLabel createLabel240(String _s) {
    
    // Blue bold label 240 by 23, matching the width of createTextField240.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(240,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }
                                 
// .............................................................................

  public static JLabel createLabel300(String _s) {
    
    // Blue bold label 300 by 23.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(300,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel300B(String _s) {

    // Bold label 300 by 23 in the default color, unlike the blue createLabel300.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(300,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }
                              
// .............................................................................
  
  public static JLabel createLabel300B24(String _s) {

    // Blue 300 by 23 label with the 24 font constant.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(300,23));
    lbl.setFont(FONT_ARIAL_BOLD_24);
    lbl.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel400(String _s) {    
    
    // Bold label 400 by 23, default color.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(400,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }
                                
// .............................................................................

  public static JLabel createLabel400B(String _s) {
    
    // Blue bold label 400 by 23.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(400,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel50(String _s) {
    
    // Blue bold label 50 by 23; text wider than that is truncated with an ellipsis.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(50,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }
                              
// .............................................................................

  public static JLabel createLabel50B(String _s) {
    
    // 50 by 23 label with an explicit black foreground.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(50,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLACK);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabel500(String _s) {
    
    // Blue bold label 500 by 23.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(500,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);    
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }
                               
// .............................................................................

  public static JLabel createLabel70(String _s) {
    
    // Blue bold label 70 by 23.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(70,23));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    lbl.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }    
            
// .............................................................................

  public static JLabel createLabelB24(String _s) {
  
    // Red label with the 24 font constant and no fixed size, so its width follows the text.
    JLabel lbl = new JLabel(_s);  
    lbl.setFont(FONT_ARIAL_BOLD_24);
    lbl.setForeground(Color.RED);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JLabel createLabelW11(String _s) {
  
    // Plain-font label 100 by 20, the one fixed-size label that is not bold.
    JLabel lbl = new JLabel(_s);  
    lbl.setPreferredSize(new Dimension(100,20));
    lbl.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }
  
// .............................................................................

  public static JLabel createLabelW150(String _s) {

    // Bold label 150 by 20, three pixels lower than createLabel150.
    JLabel lbl = new JLabel(_s);
    lbl.setPreferredSize(new Dimension(150,20));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }
                                 
// .............................................................................
  
  public static JLabel createLabelWB11(String _s) {
  
    // Bold version of createLabelW11, same 100 by 20 box.
    JLabel lbl = new JLabel(_s);  
    lbl.setPreferredSize(new Dimension(100,20));
    lbl.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }
  
// .............................................................................
  
  public static JLabel createLabelWB16(String _s) {

    // 120 by 23 label with the 16 font constant.
    JLabel lbl = new JLabel(_s);    
    lbl.setPreferredSize(new Dimension(120,23));
    lbl.setFont(FONT_ARIAL_BOLD_16);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................
  
  public static JLabel createLabelM16(String _s) {

    // Magenta label with the 16 font constant and no fixed size.
    JLabel lbl = new JLabel(_s);
    lbl.setFont(FONT_ARIAL_BOLD_16);
    lbl.setForeground(Color.MAGENTA);
    if (CL_Application.m_sLang.equals("ARA")) 
    lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return lbl;
  }

// .............................................................................

  public static JMenu createMenu(String _s) {

    // Plain-font top-level or nested menu; orientation is set on the menu itself only.
    JMenu menu = new JMenu(_s);
    menu.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    menu.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return menu;
  }

// .............................................................................

  public static JMenu createMenu12(String _s) {

    // Same steps as createMenu: plain font and the language check.
    JMenu menu = new JMenu(_s);
    menu.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    menu.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return menu;
  }

// .............................................................................
  
  public static JMenuItem createMenuItem(ActionListener _a, String _s) {
  
    // The listener is typed as ActionListener, so no cast is needed, and a wrong argument fails at
    // compile time, not at run time as with the JPanel overload below.
    JMenuItem item = new JMenuItem(_s);  
    item.addActionListener(_a);
    item.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    item.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return item;
  }

// .............................................................................

  public static JMenuItem createMenuItem12(JMenu _m, Action _a) {

    // JMenu.add(Action) builds an item from the action and appends it to _m, so the returned item
    // is already in the menu.
    JMenuItem item = _m.add(_a);
    // The cast throws ClassCastException if the action holds anything but a KeyStroke under
    // ACCELERATOR_KEY. When nothing is stored, the value is null and the accelerator is left as it
    // is.
    KeyStroke keyStroke = (KeyStroke) _a.getValue(Action.ACCELERATOR_KEY);
    if (keyStroke != null) {
      item.setAccelerator(keyStroke);
    }
    item.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    item.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return item;
  }

// .............................................................................

  public static JMenuItem createMenuItem12(JPanel _p, String _s) {

    // The panel receives the item's clicks through the cast; it must implement ActionListener or
    // the call fails here.
    JMenuItem item = new JMenuItem(_s);
    item.addActionListener((ActionListener) _p);
    item.setFont(FONT_ARIAL_PLAIN_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    item.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return item;
  }

// .............................................................................

  public static JPasswordField createPasswordField150() {

    // setEchoChar('*') replaces the look-and-feel echo character, so every typed character shows
    // as an asterisk while getPassword returns the real characters.
    JPasswordField ptxt = new JPasswordField();
    ptxt.setEchoChar('*');
    ptxt.setFont(FONT_ARIAL_BOLD_13);
    ptxt.setPreferredSize(new Dimension(150,23));
    if (CL_Application.m_sLang.equals("ARA")) 
    ptxt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return ptxt;
  }

// .............................................................................

  public static JPasswordField createPasswordField200() {

    // 200 by 23 password field, otherwise the same as the 150-pixel one.
    JPasswordField ptxt = new JPasswordField();
    ptxt.setEchoChar('*');
    ptxt.setFont(FONT_ARIAL_BOLD_13);
    ptxt.setPreferredSize(new Dimension(200,23));
    if (CL_Application.m_sLang.equals("ARA")) 
    ptxt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return ptxt;
  }
                          
// .............................................................................

  public static JPasswordField createPasswordField300() {

    // 300 by 23 password field.
    JPasswordField ptxt = new JPasswordField();
    ptxt.setEchoChar('*');
    ptxt.setFont(FONT_ARIAL_BOLD_13);
    ptxt.setPreferredSize(new Dimension(300,23));
    if (CL_Application.m_sLang.equals("ARA")) 
    ptxt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return ptxt;
  }
                        
// .............................................................................

  public static JRadioButton createRadio(String _s, boolean _b) {
    
    // _b sets the initial selection. If several buttons created with true are later added to one
    // ButtonGroup, the group keeps the first one selected and deselects each later one as it is
    // added.
    JRadioButton rad = new JRadioButton(_s);
    rad.setFont(FONT_ARIAL_BOLD_13);
    rad.setSelected(_b);
    if (CL_Application.m_sLang.equals("ARA")) 
    rad.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return rad;
  }
                        
// .............................................................................

  public static JRadioButton createRadioB(String _s, boolean _b) {
    
    // Same radio button with a blue caption.
    JRadioButton rad = new JRadioButton(_s);
    rad.setFont(FONT_ARIAL_BOLD_13);
    rad.setSelected(_b);
    rad.setForeground(Color.BLUE);
    if (CL_Application.m_sLang.equals("ARA")) 
    rad.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return rad;
  }

// .............................................................................

  public static JRadioButton createRadio120(String _s, boolean _b) {

    // The 120-pixel radio uses the plain font, while the other radio factories use the bold one.
    JRadioButton rad = new JRadioButton(_s);
    rad.setPreferredSize(new Dimension(120,23));
    rad.setFont(FONT_ARIAL_PLAIN_13);
    rad.setSelected(_b);
    if (CL_Application.m_sLang.equals("ARA")) 
    rad.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return rad;
  }

// .............................................................................

  public static JRadioButton createRadio200(String _s, boolean _b) {

    // Bold radio button 200 by 23.
    JRadioButton rad = new JRadioButton(_s);
    rad.setPreferredSize(new Dimension(200,23));
    rad.setFont(FONT_ARIAL_BOLD_13);
    rad.setSelected(_b);
    if (CL_Application.m_sLang.equals("ARA")) 
    rad.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return rad;
  }

// .............................................................................

  public static JRadioButton createRadio300(String _s, boolean _b) {

    // Bold radio button 300 by 23.
    JRadioButton rad = new JRadioButton(_s);
    rad.setPreferredSize(new Dimension(300,23));
    rad.setFont(FONT_ARIAL_BOLD_13);
    rad.setSelected(_b);
    if (CL_Application.m_sLang.equals("ARA")) 
    rad.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return rad;
  }
                        
// .............................................................................

 public static JTextField createTextField(String _s, int _w, int _h) {

    // Caller-sized field with _s as initial text. Like the caller-sized combo, it never switches
    // to right-to-left.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(_w,_h));
    txt.setFont(FONT_ARIAL_BOLD_13);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField20(String _s) {

    // Sized 50 by 30 with the 24 font constant, and never switched to right-to-left.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(50,30));
    txt.setFont(FONT_ARIAL_BOLD_24);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField100(String _s) {

    // Bold field 100 by 20 with initial text _s.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(100,20));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField200O24(String _s) {

    // 200 by 40 field with an orange background and the 24 font constant, taller than the other
    // fixed fields.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(200,40));
    txt.setBackground(Color.ORANGE);
    txt.setFont(FONT_ARIAL_BOLD_24);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }
    
// .............................................................................

  public static JTextField createTextField120() {

    // Empty 120 by 23 field; content is set later with setText.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(120,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField120(String _s) {

    // 120 by 23 field starting with _s.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(120,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField200() {

    // Empty 200 by 23 field.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(200,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField200(String _s) {

    // 200 by 23 field starting with _s.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(200, 23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................
  
  public static JTextField createTextField240(String _s) {

    // 240 by 23 field starting with _s.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(240, 23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }
    
// .............................................................................

  public static JTextField createTextField275() {

    // Empty 275 by 23 field.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(275, 23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }
    
// .............................................................................    
    
  public static JTextField createTextField300() {
  
    // Empty 300 by 23 field that follows the language setting.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(300,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................
    
  public static JTextField createTextField300L() {
  
    // Same as createTextField300 but never switched, so it stays left-to-right even when the
    // language is "ARA".
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(300,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField300(String _s) {

    // 300 by 23 field starting with _s.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(300,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }
  
// .............................................................................

  public static JTextField createTextField360() {
    
    // Empty 360 by 23 field.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(360,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField360(String _s) {
    
    // 360 by 23 field starting with _s.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(360,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField400() {

    // Empty 400 by 23 field.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(400,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField485() {

    // Empty 485 by 23 field.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(485, 23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }
    
// .............................................................................  

  public static JTextField createTextField50() {
  
    // Empty 50 by 23 field for short entries.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(50,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................
  
  public static JTextField createTextField500() {
  
    // Empty 500 by 23 field.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(500,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................

  public static JTextField createTextField500(String _s) {
  
    // 500 by 23 field starting with _s.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(500, 23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }
  
// .............................................................................
  
  public static JTextField createTextField600() {
    
    // Empty 600 by 23 field.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(600,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;        
  }

// .............................................................................

  public static JTextField createTextField700() {
    
    // Empty 700 by 23 field.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(700,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;        
  }
        
// .............................................................................

  public static JTextField createTextField830(String _s) {
  
    // 830 by 30 field starting with _s, the widest factory here and one of the few 30 pixels high.
    JTextField txt = new JTextField(_s);
    txt.setPreferredSize(new Dimension(830,30));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }
  
// -----------------------------------------------------------------------------

  public static JTextField createTextField90() {

    // Empty 90 by 23 field.
    JTextField txt = new JTextField();
    txt.setPreferredSize(new Dimension(90,23));
    txt.setFont(FONT_ARIAL_BOLD_13);
    if (CL_Application.m_sLang.equals("ARA")) 
    txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    return txt;
  }

// .............................................................................

} // end class

/*
 * Static factory methods that build Swing labels, combo boxes, text fields, masked fields, buttons
 * and menu items with a font and look chosen by the caller. Every factory reads
 * CL_Application.m_sLang at call time and switches the control to right-to-left orientation when
 * it equals "ARA". Controls made before a language change therefore keep their old orientation.
 * Where a width and height are taken, they become a preferred size only when both are positive;
 * otherwise the layout manager uses the control's natural size. The button factories register the
 * passed dialog or frame as the action listener, and the menu-item factories register an
 * ItemListener, so events go straight to the caller.
 */
package Util;

import Application.CL_Application;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.text.ParseException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Class to factor out the low level guts of creating GUI controls.
 */
public class CL_AWT2 implements CL_Constants {

    /**
     * Builds a label showing _s. For example, _w = 120 with _h = 0 leaves the preferred size
     * unset, because both values must be above zero.
     */
    public static JLabel createLabel(Font _f,
        Color _c,
        int _w,
        int _h,
        String _s) {
        JLabel lbl = new JLabel(_s);
        lbl.setFont(_f);
        lbl.setForeground(_c);

        // Zero or negative values are how callers ask for the natural size, so this guard must
        // test both dimensions.
        if ((_w > 0) && (_h > 0)) {
            lbl.setPreferredSize(new Dimension(_w, _h));
        }

        if (CL_Application.m_sLang.equals("ARA")) {
            lbl.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }

        return lbl;
    }

    /**
     * Builds an empty combo box that the caller fills later through addItem or its model.
     * _isEditable lets the user type a value that is not in the list.
     */
    public static JComboBox<String> createCombo(Font _f,
        Color _c,
        int _w,
        int _h,
        boolean _isEditable) {
        JComboBox<String> combo = new JComboBox<String>();
        combo.setFont(_f);
        combo.setForeground(_c);
        combo.setEditable(_isEditable);

        if ((_w > 0) && (_h > 0)) {
            combo.setPreferredSize(new Dimension(_w, _h));
        }

        if (CL_Application.m_sLang.equals("ARA")) {
            combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }

        return combo;
    }

    public static JComboBox<String> createCombo(Font _f, Color _c, int _w,
        int _h,
        boolean _isEditable, String[] _s) {
        // The array becomes the initial model in the same order, and the first entry starts
        // selected when the array is not empty.
        JComboBox<String> combo = new JComboBox<String>(_s);
        combo.setFont(_f);
        combo.setForeground(_c);
        combo.setEditable(_isEditable);

        if ((_w > 0) && (_h > 0)) {
            combo.setPreferredSize(new Dimension(_w, _h));
        }

        if (CL_Application.m_sLang.equals("ARA")) {
            combo.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }

        return combo;
    }

    /**
     * Builds a text field prefilled with _s, following the same both-positive size rule as the
     * other factories.
     */
    public static JTextField createTextField(Font _f, Color _c, int _w,
        int _h,
        String _s) {
        JTextField txt = new JTextField(_s);
        txt.setFont(_f);
        txt.setForeground(_c);

        if ((_w > 0) && (_h > 0)) {
            txt.setPreferredSize(new Dimension(_w, _h));
        }

        if (CL_Application.m_sLang.equals("ARA")) {
            txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }

        return txt;
    }

    public static JFormattedTextField createMaskedTextField(Font _f,
        Color _c,
        int _w,
        int _h,
        String _m) {
        MaskFormatter m = null;

        try {
            // The mask follows MaskFormatter syntax; for example, "##-##" accepts exactly two
            // digits, a literal dash and two more digits.
            m = new MaskFormatter(_m);
        } catch (ParseException e) {
        }

        JFormattedTextField ftxt = new JFormattedTextField(m);
        ftxt.setFont(_f);
        ftxt.setForeground(_c);

        if ((_w > 0) && (_h > 0)) {
            ftxt.setPreferredSize(new Dimension(_w, _h));
        }

        if (CL_Application.m_sLang.equals("ARA")) {
            ftxt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }

        return ftxt;
    }

    /**
     * _d must also implement ActionListener, because it is cast to one before being registered;
     * otherwise the call throws ClassCastException. A null _c keeps the default text colour, and a
     * null _p leaves the button without an icon.
     */
    public static JButton createButton(JDialog _d,
        Font _f,
        Color _c,
        int _w,
        int _h,
        String _s,
        String _p) {
        JButton btn = new JButton(_s);
        btn.addActionListener((ActionListener) _d);
        btn.setFont(_f);

        if (_c != null) {
            btn.setForeground(_c);
        }

        if (_p != null) {
            // ImageIcon reads _p as a file path, not as a classpath resource.
            btn.setIcon(new ImageIcon(_p));
        }

        if ((_w > 0) && (_h > 0)) {
            btn.setPreferredSize(new Dimension(_w, _h));
        }

        if (CL_Application.m_sLang.equals("ARA")) {
            btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }

        return btn;
    }

    /**
     * Same steps as the dialog version, with the frame _j as the ActionListener it must implement.
     */
    public static JButton createButton(JFrame _j,
        Font _f,
        Color _c,
        int _w,
        int _h,
        String _s,
        String _p) {
        JButton btn = new JButton(_s);
        btn.addActionListener((ActionListener) _j);
        btn.setFont(_f);

        if (_c != null) {
            btn.setForeground(_c);
        }

        if (_p != null) {
            btn.setIcon(new ImageIcon(_p));
        }

        if ((_w > 0) && (_h > 0)) {
            btn.setPreferredSize(new Dimension(_w, _h));
        }

        if (CL_Application.m_sLang.equals("ARA")) {
            btn.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }

        return btn;
    }

    public static JCheckBoxMenuItem createCheckBoxMenuItem(Font _f,
        ItemListener _a,
        String _si,
        String _s,
        boolean _b) {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(_s);
        // The initial state is set before the listener is attached, so building the item does not
        // fire an itemStateChanged event to _a.
        item.setState(_b);
        item.addItemListener(_a);
        item.setFont(_f);

        if (_si != null) {
            item.setIcon(new ImageIcon(_si));
        }

        if (CL_Application.m_sLang.equals("ARA")) {
            item.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }

        return item;
    }

    /**
     * Unlike the check box version, a null _a is accepted here and just leaves the item without a
     * listener. The initial selection _b goes to the constructor, so it is also set before any
     * listener is attached.
     */
    public static JRadioButtonMenuItem createRadioButtonMenuItem(Font _f,
        ItemListener _a,
        String _si,
        String _s,
        boolean _b) {
        JRadioButtonMenuItem item = new JRadioButtonMenuItem(_s, _b);

        if (_a != null) {
            item.addItemListener(_a);
        }

        item.setFont(_f);

        if (_si != null) {
            item.setIcon(new ImageIcon(_si));
        }

        if (CL_Application.m_sLang.equals("ARA")) {
            item.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }

        return item;
    }
}

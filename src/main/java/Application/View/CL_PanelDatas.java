/*
 * Shows lines of "∘"-separated text as read-only rows under a fixed "URL" first column, with a row
 * count below the table and a right-click menu that acts on the selected row. initColumnsDatas
 * sets the headers; initRowsDatas and addRow then fill each row only up to the current column
 * count, so rows loaded before any headers have no cells to fill. addRow changes the model on the
 * event dispatch thread, and after every load or add a CL_ResizeColumnWidth thread queues
 * resizeColumnWidth there. The menu opens the column 0 URL in an application tab or the desktop
 * browser, or mails the address in column 2.
 */
package Application.View;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class CL_PanelDatas extends JPanel implements CL_Constants, ActionListener {
	private static final long serialVersionUID = -3746891686691938392L;
	// Visual components
	private JLabel m_lblDatas = null;
	private JTable m_tabDatas = null;
	private JScrollPane m_scrDatas = null;
	public JPopupMenu m_popupMenu = null;
	public JMenuItem m_itemOpenUrl = null;
	public JMenuItem m_itemOpenUrlWithBrowser = null;
	public JMenuItem m_itemEmailMe = null;
	// Intern values
	private String[] m_sColumns = new String[0];
	/**
	 * Holds the rows last given to initRowsDatas; addRow writes only to the table model, so this
	 * array does not track added rows.
	 */
	private String[][] m_sDatas = new String[0][0];

	public CL_PanelDatas() {
		m_popupMenu = new JPopupMenu();
		m_popupMenu.add(m_itemOpenUrl = CL_AWT
				.createMenuItem(this, CL_Translations.translateByID(91, CL_Application.m_sLang)));
		m_popupMenu.add(m_itemOpenUrlWithBrowser = CL_AWT.createMenuItem(this,
				CL_Translations.translateByID(118, CL_Application.m_sLang)));
		m_popupMenu.addSeparator();
		m_popupMenu.add(m_itemEmailMe = CL_AWT.createMenuItem(this,
				CL_Translations.translateByID(121, CL_Application.m_sLang)));
		m_itemOpenUrl.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/icon_see.png"));
		m_itemOpenUrlWithBrowser
				.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/icon_see.png"));
		m_itemEmailMe.setIcon(new ImageIcon(CL_Path.getDefault() + "Images/icon_mail.png"));

		setLayout(new BorderLayout());
		// The model returns false from isCellEditable, so double-clicks never start in-place
		// editing.
		m_tabDatas = new JTable(new CL_NonEditableTableModel());
		m_tabDatas.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getTableCellRendererComponent(JTable table, Object value,
					boolean isSelected, boolean hasFocus, int row, int column) {
				// Striping is by view row, so even rows are light grey and odd rows white. The
				// renderer component is shared by all cells, so the background is set on every
				// call, and cyan marks the selection.
				Color rowColor = row % 2 == 0 ? new Color(245, 245, 245) : Color.WHITE;
				Component c = super.getTableCellRendererComponent(table, value, isSelected,
						hasFocus, row, column);
				if (isSelected)
					c.setBackground(Color.cyan);
				else
					c.setBackground(rowColor);
				return c;
			}
		});
		m_tabDatas.setFont(FONT_ARIAL_PLAIN_12);
		m_tabDatas.setRowHeight(15);
		// With auto-resize off, the preferred widths from resizeColumnWidth are kept and wide
		// tables scroll sideways instead of squeezing columns.
		m_tabDatas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_tabDatas.setAutoCreateRowSorter(false);
		m_tabDatas.setColumnSelectionAllowed(false);
		m_tabDatas.setAutoscrolls(true);
		m_tabDatas.setGridColor(Color.white);
		m_tabDatas.addMouseListener(new MousePopupMenuListener());
		((DefaultTableModel) m_tabDatas.getModel()).setDataVector(m_sDatas, m_sColumns);
		m_scrDatas = new JScrollPane(m_tabDatas);
		add(m_scrDatas, BorderLayout.CENTER);
		m_lblDatas = CL_AWT.createLabel("0");
		m_lblDatas.setHorizontalAlignment(SwingConstants.CENTER);
		add(m_lblDatas, BorderLayout.SOUTH);
	}

	/**
	 * Init the first line for the columns datas
	 * 
	 * @param _arlTitles
	 */
	public void initColumnsDatas(ArrayList<String> _arlTitles) {
		// One extra slot holds the fixed "URL" header, e.g. titles [Name, Mail] give [URL, Name,
		// Mail], so the first title becomes column 1. The model is reset to zero rows with these
		// headers.
		m_sColumns = new String[_arlTitles.size() + 1];
		m_sColumns[0] = "URL";
		for (int i = 0; i < _arlTitles.size(); i++) {
			m_sColumns[i + 1] = _arlTitles.get(i);
		}
		((DefaultTableModel) m_tabDatas.getModel()).setDataVector(new String[0][_arlTitles.size() + 1],
				m_sColumns);
	}

	/**
	 * Import the datas into the table
	 * 
	 * @param _arlLines
	 */
	public void initRowsDatas(ArrayList<String> _arlLines) {
		// Only the first getColumnCount() cells of each row are filled; a line with fewer fields
		// leaves the rest null. For example, "a∘b" with 3 columns gives [a, b, null].
		m_sDatas = new String[_arlLines.size()][m_sColumns.length + 1];
		for (int iLine = 0; iLine < _arlLines.size(); iLine++) {
			// String.split drops trailing empty fields, so "a∘∘" yields just [a] and the empty
			// cells stay null.
			String[] sElements = _arlLines.get(iLine).split("\\∘");
			for (int iColumn = 0; iColumn < m_tabDatas.getColumnCount(); iColumn++) {
				if (iColumn < sElements.length) {
					m_sDatas[iLine][iColumn] = sElements[iColumn];
				}
			}
		}
		((DefaultTableModel) m_tabDatas.getModel()).setDataVector(m_sDatas, m_sColumns);
		m_lblDatas.setText(m_tabDatas.getModel().getRowCount() + "");

		// Width is measured later on the event dispatch thread, after the model change, so the label
		// and data are already updated when widths are computed.
		new CL_ResizeColumnWidth().start();
	}

	public JScrollPane getScrDatas() {
		return m_scrDatas;
	}

	public int getLinesSize() {
		return m_tabDatas.getModel().getRowCount();
	}

	/**
	 * Add a row to the table
	 * 
	 * @param _sLine
	 */
	public synchronized void addRow(final String _sLine) {
		// The lock only covers queuing the task; the model is changed later on the event dispatch
		// thread, where Swing models must be changed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Value[]
				String[] oLine = new String[m_tabDatas.getColumnCount() + 1];
				String[] sElements = _sLine.split("\\∘");
				for (int i = 0; i < m_tabDatas.getColumnCount(); i++) {
					if (i < sElements.length)
						oLine[i] = sElements[i];
				}
				// Add the row
				((DefaultTableModel) m_tabDatas.getModel()).addRow(oLine);
				m_lblDatas.setText(m_tabDatas.getModel().getRowCount() + "");
				new CL_ResizeColumnWidth().start();
			}
		});
	}

	/**
	 * Its only job is to post resizeColumnWidth to the event queue. Because that post happens
	 * after the model change was queued or made, the widths are measured on the updated rows.
	 */
	class CL_ResizeColumnWidth extends Thread {
		public void run() {
			// The table is read on the event dispatch thread, where its rows change
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					resizeColumnWidth();
				}
			});
		}
	}

	public String getRow(int _iRow) {
		String sLine = "";
		for (int iColumn = 0; iColumn < m_tabDatas.getColumnCount(); iColumn++) {
			// Cells are read through the view and joined with ";", and null cells appear as
			// "null". For example, [u, a, null] gives "u;a;null" once the trailing separator is
			// cut.
			sLine = sLine + m_tabDatas.getValueAt(_iRow, iColumn) + ";";
		}
		if (sLine.endsWith(";"))
			sLine = sLine.substring(0, sLine.length() - 1);
		return sLine;
	}

	public synchronized boolean existsIn(String _s1, String _s2, String _s3) {
		for (int i = 0; i < m_tabDatas.getModel().getRowCount(); i++) {
			// Reads model columns 0, 1 and 2 of each row, so the table needs at least three
			// columns. Null cells never match, because equals on a null argument returns false.
			if (_s1.equals(m_tabDatas.getModel().getValueAt(i, 0))
					&& _s2.equals(m_tabDatas.getModel().getValueAt(i, 1))
					&& _s3.equals(m_tabDatas.getModel().getValueAt(i, 2))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Empties the model, which tells the view and its selection that the rows are gone.
	 */
	public void removeAll() {
		((DefaultTableModel) m_tabDatas.getModel()).setRowCount(0);
		m_lblDatas.setText(m_tabDatas.getModel().getRowCount() + "");
	}

	/**
	 * Adjust the width of each column to its content, up to 600 pixels
	 */
	public void resizeColumnWidth() {
		final TableColumnModel columnModel = m_tabDatas.getColumnModel();
		for (int column = 0; column < m_tabDatas.getColumnCount(); column++) {
			// Each column starts at 15 pixels and grows to the widest rendered cell plus 5 pixels
			// of padding. For example, a widest cell of 120 gives 125, and anything past 600 is
			// capped at 600.
			int width = 15; // Min width

			if (m_tabDatas.getRowCount() > 0) {
				for (int row = 0; row < m_tabDatas.getRowCount(); row++) {
					TableCellRenderer renderer = m_tabDatas.getCellRenderer(row, column);
					Component comp = m_tabDatas.prepareRenderer(renderer, row, column);
					width = Math.max(comp.getPreferredSize().width + 5, width);
				}

				if (width > 600) {
					width = 600;
				}

				// When the table has no rows, the loop skips setting any width, so columns keep
				// their previous widths.
				columnModel.getColumn(column).setPreferredWidth(width);
			}
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	// ////////////////////////////////// MANAGE LISTENERS EVENTS //////////////////////////////////////
	// ////////////////////////////////////////////////////////////////////////////////////////////////////
	class MousePopupMenuListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			mouseReleased(e);
		}

		public void mouseClicked(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
			// The popup opens on press or release, whichever the platform reports as the trigger,
			// and only when a row is selected, so the menu actions always have a row to read.
			if (m_tabDatas.getSelectedRow() > -1 && e.isPopupTrigger()) {
				m_popupMenu.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Open into a tab
		if (e.getSource() == m_itemOpenUrl) {
			if (m_tabDatas.getSelectedRow() > -1) {
				// The row sorter is never enabled, so the selected view row is also the model row.
				// Column 0 holds the URL by the header layout.
				String sURL = (String) m_tabDatas.getValueAt(m_tabDatas.getSelectedRow(), 0);
				CL_Application.m_controller.createTab(sURL);
			}
		}
		// Open with web browser
		else if (e.getSource() == m_itemOpenUrlWithBrowser) {
			if (m_tabDatas.getSelectedRow() > -1) {
				String sURL = (String) m_tabDatas.getValueAt(m_tabDatas.getSelectedRow(), 0);
				// When the desktop cannot browse, the item does nothing. A malformed URL only
				// prints a URISyntaxException.
				if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					try {
						Desktop.getDesktop().browse(new URI(sURL));
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		// Send an email to the contact
		else if (e.getSource() == m_itemEmailMe) {
			if (m_tabDatas.getSelectedRow() > -1) {
				String sEmail = (String) m_tabDatas
						.getValueAt(m_tabDatas.getSelectedRow(), 2);
				// Column 2 is taken as the e-mail column; without an "@" or a value nothing happens.
				if (sEmail != null && sEmail.contains("@")) {
					if (Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
						try {
							// The mailto address is the raw cell text, so characters a URI
							// forbids, such as spaces, cause a URISyntaxException that is only
							// printed.
							Desktop.getDesktop().mail(new URI("mailto:" + sEmail));
						} catch (IOException e1) {
							e1.printStackTrace();
						} catch (URISyntaxException e1) {
							e1.printStackTrace();
						}
					}
				}
			}
		}
	}

	// ////////////////////////////////// NON EDITABLE TABLE MODEL
	// ///////////////////////////////
	class CL_NonEditableTableModel extends DefaultTableModel {

		private static final long serialVersionUID = 1L;

		/**
		 * Every cell reports as non-editable, but rows can still change through setDataVector,
		 * addRow and setRowCount.
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}
}

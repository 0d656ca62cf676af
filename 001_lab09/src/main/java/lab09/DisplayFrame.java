/*
 * Builds the application window around one BinaryTree that it shares with a DisplayPanel, and
 * turns menu, button and text-field events into calls on that tree. The insert and search handlers
 * read a text field, call insert or getOccurrences, then refresh the size and occurrences fields
 * and repaint the panel so the drawing matches the tree. Reset clears the tree and every input and
 * result field. The List items drain a queue from listAscending or listDescending into a modal
 * ListDialog. The constructor must create the tree, the panel and both JPanels before
 * initComponents, because that method fills and adds those panels and reads the tree's size.
 */
package lab09;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import lab07.Queue;

public class DisplayFrame extends JFrame
{
    /**
     * The only tree this frame edits. The same instance goes to the DisplayPanel, so changes show
     * up on the next repaint with no copying.
     */
    private BinaryTree bintree;
    private DisplayPanel display;
    
    private JMenuBar menuBar;
    
    private JMenu filesMenu;
    private JMenuItem resetMenuItem;
    private JMenuItem exitMenuItem;
    
    private JMenu listMenu;
    private JMenuItem ascendingMenuItem;
    private JMenuItem descendingMenuItem;
    
    private JMenu viewMenu;
    private JMenuItem propertiesMenuItem;
    
    private JPanel controlPanel;
    private JPanel statusPanel;
    
    private JButton btnExit;
    private JButton btnInsert;
    private JButton btnReset;
    private JButton btnSearch;
    
    private JTextField fldInsert;
    /**
     * Output-only field for the tree size. It is rewritten after every insert and reset.
     */
    private JTextField fldSize;
    /**
     * Output-only field for the last search count. It is blanked whenever the tree changes, so a
     * stale count never stays on screen.
     */
    private JTextField fldOccurrences;
    private JTextField fldSearch;
    
    private JLabel lblOccurrences;
    private JLabel lblFiller;
    private JLabel lblSize;
    
    /**
     * The panel is built from the tree, so the tree must exist first. initComponents places the
     * control panel SOUTH and the status panel NORTH, and the display then takes CENTER.
     */
    public DisplayFrame()
    {
        this.bintree = new BinaryTree();
        this.display = new DisplayPanel( this.bintree );
        this.controlPanel = new JPanel();
        this.statusPanel = new JPanel();
        
        initComponents();
        
        add( this.display, BorderLayout.CENTER );
    }
    
    /**
     * Puts the caret in the insert field. Main calls this after the frame is made visible.
     */
    public void setInitialFocus()
    {
        this.fldInsert.requestFocus();
    }
    
    private void initComponents()
    {
        setSize( 750, 500 );
        // A null argument centers the window on the screen. The size is set first so the centering
        // uses the final dimensions.
        setLocationRelativeTo(null);
        setTitle( "Lab09: Binary Trees and Recursion" );
        // Closing the window by its title bar ends the whole program.
        setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        
        this.menuBar = new JMenuBar();
        
        this.filesMenu = new JMenu();
        this.resetMenuItem = new JMenuItem();
        this.exitMenuItem = new JMenuItem();
        
        this.listMenu = new JMenu();
        this.ascendingMenuItem = new JMenuItem();
        this.descendingMenuItem = new JMenuItem();
        
        this.viewMenu = new JMenu();
        this.propertiesMenuItem = new JMenuItem();
        
        // Reset, remove all nodes.
        this.resetMenuItem.setText( "Reset" );
        // Each anonymous listener only forwards the event to a private handler below, so the
        // behavior lives in those named methods.
        this.resetMenuItem.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                resetMenuItemActionPerformed( evt );
            }
        });
        
        // Exit, close app.
        this.exitMenuItem.setText("Exit");
        this.exitMenuItem.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                exitMenuItemActionPerformed( evt );
            }
        });
        
        // Files menu.
        this.filesMenu.setText( "Files" );
        this.filesMenu.add( resetMenuItem );
        this.filesMenu.add( exitMenuItem );
        
        // Ascending list.
        this.ascendingMenuItem.setText( "Ascending" );
        this.ascendingMenuItem.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                ascendingMenuItemActionPerformed( evt );
            }
        });
        
        // Descending list.
        this.descendingMenuItem.setText( "Descending" );
        this.descendingMenuItem.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                descendingMenuItemActionPerformed( evt );
            }
        });
        
        // List menu.
        this.listMenu.setText( "List" );
        this.listMenu.add( ascendingMenuItem );
        this.listMenu.add( descendingMenuItem );
        
        // Properties.
        this.propertiesMenuItem.setText( "Properties" );
        this.propertiesMenuItem.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                propertiesMenuItemActionPerformed( evt );
            }
        });
        
        // View.
        this.viewMenu.setText( "View" );
        this.viewMenu.add( propertiesMenuItem );
        
        // Assemble menus.
        this.menuBar.add( filesMenu );
        this.menuBar.add( listMenu );
        this.menuBar.add( viewMenu );
        setJMenuBar(this.menuBar);
        
        // Declare global components.
        this.lblOccurrences = new JLabel();
        this.fldOccurrences = new JTextField();
        this.lblFiller = new JLabel();
        this.btnReset = new JButton();
        this.btnExit = new JButton();
        this.lblSize = new JLabel();
        this.fldSize = new JTextField();
        
        // Initialize value of fldSize.
        this.fldSize.setText( "" + this.bintree.size() );
        
        // Instantiate local components.
        this.controlPanel.setBackground(Color.WHITE);
        this.fldInsert = new JTextField();
        this.fldInsert.setColumns(5);
        this.fldInsert.setToolTipText( "Enter value to be inserted" );
        this.fldInsert.setPreferredSize( new Dimension( 66, 28 ) );
        // A JTextField fires an ActionEvent when Enter is pressed, so Enter in this field inserts
        // exactly as the Insert button does.
        this.fldInsert.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                fldInsertActionPerformed( evt );
            }
        });
        this.controlPanel.add( fldInsert );
        
        this.btnInsert = new JButton();
        this.btnInsert.setText( "Insert" );
        this.btnInsert.setToolTipText(
            "Insert specified value into ordered binary tree" );
        this.btnInsert.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                btnInsertActionPerformed( evt );
            }
        });
        this.controlPanel.add( btnInsert );
        
        this.fldSearch = new JTextField();
        this.fldSearch.setColumns(5);
        this.fldSearch.setToolTipText( "Enter value to search for" );
        this.fldSearch.setPreferredSize( new Dimension( 66, 28 ) );
        // As with the insert field, Enter here runs the same search as the Search button.
        this.fldSearch.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                fldSearchActionPerformed( evt );
            }
        });
        this.controlPanel.add( fldSearch );
        
        this.btnSearch = new JButton();
        this.btnSearch.setText( "Search" );
        this.btnSearch.setToolTipText( "Search for specified value" );
        this.btnSearch.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                btnSearchActionPerformed( evt );
            }
        });
        this.controlPanel.add( btnSearch );
        
        // Assemble control panel.
        this.lblOccurrences.setBackground(Color.WHITE);
        this.lblOccurrences.setText( "Occurrences:" );
        this.controlPanel.add( this.lblOccurrences );
        
        this.fldOccurrences.setColumns(2);
        // The user may not type here; only searchValue writes the count.
        this.fldOccurrences.setEditable(false);
        this.fldOccurrences.setToolTipText( "Occurrences of search value (0 if not found)" );
        this.controlPanel.add( this.fldOccurrences );
        
        // Empty label used as a fixed-width spacer that separates the search controls from Reset
        // and Exit.
        this.lblFiller.setPreferredSize( new Dimension( 30, 28 ) );
        this.controlPanel.add( this.lblFiller );
        
        this.btnReset.setText( "Reset" );
        this.btnReset.setToolTipText( "Remove all nodes" );
        this.btnReset.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                btnResetActionPerformed( evt );
            }
        });
        this.controlPanel.add( btnReset );
        
        this.btnExit.setText( "Exit" );
        this.btnExit.setToolTipText( "End this application" );
        this.btnExit.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                btnExitActionPerformed( evt );
            }
        });
        this.controlPanel.add( btnExit );
        
        add( this.controlPanel, BorderLayout.SOUTH );
        
        // Centered flow with a 10-pixel horizontal and 5-pixel vertical gap between the size label
        // and its field.
        this.statusPanel.setLayout( new FlowLayout( FlowLayout.CENTER, 10, 5 ) );
        this.statusPanel.setBackground( Color.WHITE );
        
        this.lblSize.setHorizontalAlignment( javax.swing.SwingConstants.RIGHT );
        this.lblSize.setText( "Current size:" );
        this.statusPanel.add( this.lblSize );
        
        this.fldSize.setColumns(2);
        this.fldSize.setEditable(false);
        this.fldSize.setHorizontalAlignment( javax.swing.JTextField.RIGHT );
        this.fldSize.setPreferredSize( new java.awt.Dimension( 33, 28 ) );
        this.statusPanel.add( this.fldSize );
        
        add( this.statusPanel, BorderLayout.NORTH );
    }
    
    /**
     * Gives other classes access to the same tree the frame edits, not a copy.
     */
    public BinaryTree getBinaryTree()
    {
        return bintree;
    }
    
    //<editor-fold defaultstate="collapsed" desc=" Menu Event Handlers ">
    
    //------------------------
    //  MENU EVENT HANDLERS
    //------------------------
    //<editor-fold defaultstate="collapsed" desc=" Files ">
    private void resetMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // The menu item runs the same clearing steps as the Reset button, through reset().
        reset();
    }
    /**
     * Disposes this frame instead of calling System.exit directly.
     */
    private void exitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // End this application.
        dispose();
    }
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc=" List ">
    private void ascendingMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // Each call builds a fresh queue, so draining it below does not change the tree. The queue
        // is empty only when the tree has no nodes.
        Queue queue = bintree.listAscending();
        if(queue.isEmpty())
        {
            JOptionPane.showMessageDialog(null, "Binary tree is empty", "Empty", JOptionPane.ERROR_MESSAGE);
            return;
        }
        ListDialog dlg = new ListDialog(this, "Ascending Order", true);
        String text = "";
        // Each queued element is an Item, and its toString gives value and count, for example
        // "apple (2)". Each one goes on its own line.
        while(!queue.isEmpty())
            text += queue.remove().toString() + "\n";
        dlg.setText(text);
        // The dialog is modal, so this call blocks until OK or the close box disposes it.
        dlg.setVisible(true);
    }
    private void descendingMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // Same as the ascending handler, except the traversal visits the right subtree first, so
        // the largest value comes first.
        Queue queue = bintree.listDescending();
        if(queue.isEmpty())
        {
            JOptionPane.showMessageDialog(null, "Binary tree is empty", "Empty", JOptionPane.ERROR_MESSAGE);
            return;
        }
        ListDialog dlg = new ListDialog(this, "Descending Order", true);
        String text = "";
        while(!queue.isEmpty())
            text += queue.remove().toString() + "\n";
        dlg.setText(text);
        dlg.setVisible(true);
    }
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc=" View ">
    private void propertiesMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        PropertiesDialog dlg = new PropertiesDialog(this, true);
        dlg.setVisible(true);
    }
    //</editor-fold>
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc=" Local Control Event Handlers ">
    
    //-------------------------------------
    //  CONTROL PANEL EVENT HANDLERS
    //-------------------------------------
    private void fldSearchActionPerformed(java.awt.event.ActionEvent evt) {
        searchValue();
    }
    private void fldInsertActionPerformed(java.awt.event.ActionEvent evt) {
        insertValue();
    }
    /**
     * Repeats the steps of reset(). A change to one should be made in both so the button and the
     * menu item stay alike.
     */
    private void btnResetActionPerformed(java.awt.event.ActionEvent evt) {
        this.bintree.removeAll();
        
        // Update fldSize in UI.
        this.fldSize.setText( "" + this.bintree.size() );
        
        // Reset fldInsert.
        this.fldInsert.setText("");
        
        // Reset searchResult and fldSearch.
        this.fldSearch.setText("");
        // Clears the old count, since the value it belonged to is now gone.
        this.fldOccurrences.setText("");
        
        // Update the screen.
        this.display.repaint();
    }
    private void btnExitActionPerformed(java.awt.event.ActionEvent evt) {
        // End this application.
        dispose();
    }
    private void btnSearchActionPerformed(java.awt.event.ActionEvent evt) {
        searchValue();
    }
    private void btnInsertActionPerformed(java.awt.event.ActionEvent evt) {
        insertValue();
    }
    /**
     * The field text is inserted as it stands, with no trimming, and empty text counts too. A
     * repeated value only raises that node's count. For example, inserting "b" twice leaves size 1
     * and shows "b" with 2.
     */
    private void insertValue() {
        this.bintree.insert( this.fldInsert.getText() );
        
        // The inserted text stays in the field and is fully selected, so the next keystrokes
        // replace it, while Enter alone inserts it again.
        this.fldInsert.grabFocus();
        this.fldInsert.setSelectionStart( 0 );
        this.fldInsert.setSelectionEnd( this.fldInsert.getText().length() );
        
        // Clears any previous search, since this insert may have changed the count it showed.
        this.fldSearch.setText("");
        this.fldOccurrences.setText("");
        
        // Update fldSize in UI.
        this.fldSize.setText( "" + this.bintree.size() );
        
        // Update the screen.
        this.display.repaint();
    }
    /**
     * Clears the insert field and selects the search text before the empty-tree check, so focus
     * and selection change even when the search is refused.
     */
    private void searchValue() {
        this.fldInsert.setText("");
        
        this.fldSearch.grabFocus();
        this.fldSearch.setSelectionStart( 0 );
        this.fldSearch.setSelectionEnd( this.fldSearch.getText().length() );
        
       // When the tree is empty, the error dialog shows and the occurrences field keeps whatever
       // it held.
       if (this.bintree.isEmpty()) {
            // Using the frame as parent centers the dialog over this window.
            JOptionPane.showMessageDialog(DisplayFrame.this, "Binary tree is empty", "Empty", JOptionPane.ERROR_MESSAGE);
            return;
       }

        String searchValue = this.fldSearch.getText();
        // A missing value returns 0 instead of failing. Searching "x" in a tree holding "a" and
        // "b" shows 0.
        int occurrences = this.bintree.getOccurrences(searchValue);
        this.fldOccurrences.setText("" + occurrences);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc=" Global Utility Methods ">
    
    //-----------------------
    //  GLOBAL METHODS
    //-----------------------
    private void reset() {
        this.bintree.removeAll();
        
        // Update fldSize in UI.
        this.fldSize.setText( "" + this.bintree.size() );
        
        // Reset fldInsert.
        this.fldInsert.setText("");
        
        // Reset searchResult and fldSearch.
        this.fldSearch.setText("");
        this.fldOccurrences.setText("");
        
        // Update the screen.
        this.display.repaint();
    }
    //</editor-fold>
}

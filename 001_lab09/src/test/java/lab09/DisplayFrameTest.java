/*
 * Tests the lab09 window as a user would use it: each test starts the program through Main.main,
 * waits for a DisplayFrame to show, and works its controls through private fields read by name
 * with reflection. Every change to Swing state runs on the event thread, either waited for with
 * invokeAndWait or queued with invokeLater when a modal box would block. Checks then read the
 * frame's text fields, the tree it exposes, or the pixels its display panel paints, and after each
 * test every window is disposed.
 */
package lab09;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Drives the window that lab09.Main opens through its own fields, buttons and menu items. A modal
 * box blocks whoever opens it, so it is opened later on the event thread and read and closed from
 * the test thread; the timeout turns a hang into a failure.
 */
@Timeout( value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD )
class DisplayFrameTest
{
    /**
     * Set before each test to the frame the latest Main.main call showed;
     * exitByButtonAndMenuDisposesWindow replaces it by calling start a second time.
     */
    private DisplayFrame frame;
    
    @BeforeEach
    void start() throws Exception
    {
        // Main.main does not hand back the frame, so it is found by polling the showing windows.
        Main.main( new String[0] );
        frame = ( DisplayFrame ) await( w -> w instanceof DisplayFrame );
    }
    
    @AfterEach
    void stop() throws Exception
    {
        // Disposes frames and boxes alike, including any left open by a failed check, so a window
        // from this test is no longer showing when the next test's await runs.
        onEdt( () -> Arrays.stream( Window.getWindows() ).forEach( Window::dispose ) );
    }
    
    /**
     * getDeclaredField finds only fields declared on exactly the given class, not inherited ones,
     * which is why dialogs pass ListDialog.class. Any lookup or access failure becomes an
     * unchecked IllegalStateException, so callers need no throws clause.
     */
    @SuppressWarnings( "unchecked" )
    private static <T> T field( Class<?> type, Object owner, String name )
    {
        try
        {
            Field f = type.getDeclaredField( name );
            f.setAccessible( true );
            return ( T ) f.get( owner );
        }
        catch( ReflectiveOperationException e )
        {
            throw new IllegalStateException( e );
        }
    }
    
    private <T> T field( String name )
    {
        // The result type is inferred at the call site, so asking for the wrong type fails only
        // when the value is used, as a ClassCastException.
        return field( DisplayFrame.class, frame, name );
    }
    
    private String text( String name )
    {
        return this.<JTextField>field( name ).getText();
    }
    
    private static void onEdt( Runnable action ) throws Exception
    {
        // Waits until the action has run, so the next check sees its effects; a click that opens a
        // modal box must not go through here, because the call would not return until the box
        // closed.
        SwingUtilities.invokeAndWait( action );
    }
    
    private void click( String name ) throws Exception
    {
        onEdt( this.<AbstractButton>field( name )::doClick );
    }
    
    private void clickLater( String name )
    {
        // Queues the click without waiting, for clicks that open a modal box; the field itself is
        // read now, on the test thread.
        SwingUtilities.invokeLater( this.<AbstractButton>field( name )::doClick );
    }
    
    /**
     * Polls every 20 ms with no limit of its own, so only the class timeout ends a wait for a
     * window that never shows. Only showing windows match, so disposed windows are skipped.
     */
    private static Window await( Predicate<Window> match ) throws InterruptedException
    {
        while( true )
        {
            for( Window w : Window.getWindows() )
                if( w.isShowing() && match.test( w ) )
                    return w;
            Thread.sleep( 20 );
        }
    }
    
    private static JDialog awaitDialog( String title ) throws InterruptedException
    {
        // Matches on the title, e.g. "Empty" for the error box or "Properties" for the properties
        // list.
        return ( JDialog ) await( w -> w instanceof JDialog && title.equals( ( ( JDialog ) w ).getTitle() ) );
    }
    
    /**
     * byEnter true fires the field's action listeners as Enter does; false clicks btnInsert, so
     * both routes get the same value.
     */
    private void insert( String value, boolean byEnter ) throws Exception
    {
        JTextField fldInsert = field( "fldInsert" );
        onEdt( () -> fldInsert.setText( value ) );
        if( byEnter )
            onEdt( fldInsert::postActionEvent );
        else
            click( "btnInsert" );
    }
    
    private void fillSearchFields() throws Exception
    {
        // Fills the search and count fields in one event-thread task, so a later check can show
        // that an insert or a reset cleared them.
        onEdt( () -> { this.<JTextField>field( "fldSearch" ).setText( "a" ); this.<JTextField>field( "fldOccurrences" ).setText( "9" ); } );
    }
    
    /** Reads the box's lines, then closes it with OK. */
    private static List<String> readAndClose( ListDialog dlg ) throws Exception
    {
        // txtMessage and btnOK are declared on ListDialog, so they are looked up there even when
        // dlg is a PropertiesDialog.
        String text = ( ( JTextArea ) field( ListDialog.class, dlg, "txtMessage" ) ).getText();
        onEdt( ( ( AbstractButton ) field( ListDialog.class, dlg, "btnOK" ) )::doClick );
        assertFalse( dlg.isShowing() );
        // An empty text area yields no lines, which gives the empty list the preview test expects.
        return text.lines().toList();
    }
    
    private List<String> openListBox( String menuItem, String title ) throws Exception
    {
        clickLater( menuItem );
        return readAndClose( ( ListDialog ) awaitDialog( title ) );
    }
    
    private void expectEmptyTreeError( String opener ) throws Exception
    {
        clickLater( opener );
        JDialog box = awaitDialog( "Empty" );
        // The error box is a JOptionPane dialog whose pane is the first component of its content
        // pane; its message must be the tree's empty-tree text.
        assertEquals( "Binary tree is empty", ( ( JOptionPane ) box.getContentPane().getComponent( 0 ) ).getMessage() );
        onEdt( box::dispose );
    }
    
    private int[] paintDisplay() throws Exception
    {
        DisplayPanel display = field( "display" );
        // Painting into an off-screen RGB image gives one int per pixel, so two paints can be
        // compared with Arrays.equals.
        BufferedImage image = new BufferedImage( display.getWidth(), display.getHeight(), BufferedImage.TYPE_INT_RGB );
        onEdt( () -> display.paint( image.getGraphics() ) );
        return ( ( DataBufferInt ) image.getRaster().getDataBuffer() ).getData();
    }
    
    @Test
    void startShowsEmptyTreeWithInsertFieldFocused() throws Exception
    {
        assertEquals( "Lab09: Binary Trees and Recursion", frame.getTitle() );
        JMenuBar bar = frame.getJMenuBar();
        assertEquals( List.of( "Files", "List", "View" ),
            List.of( bar.getMenu( 0 ).getText(), bar.getMenu( 1 ).getText(), bar.getMenu( 2 ).getText() ) );
        assertEquals( "0", text( "fldSize" ) );
        JTextField fldInsert = field( "fldInsert" );
        // Focus can arrive after the window shows, so the test polls until fldInsert owns it and
        // relies on the timeout if it never does.
        while( !fldInsert.isFocusOwner() )
            Thread.sleep( 20 );
    }
    
    @Test
    void insertByButtonAndEnterCountsRepeatsAndRedraws() throws Exception
    {
        // Pixels of the empty tree, kept to show later that inserting changes what the panel
        // draws.
        int[] emptyTree = paintDisplay();
        fillSearchFields();
        insert( "b", false );
        insert( "a", true );
        insert( "a", false );
        // Three inserts of two distinct values: the size field shows 2, while the tree counts "a"
        // twice.
        assertEquals( "2", text( "fldSize" ) );
        assertEquals( 2, frame.getBinaryTree().getOccurrences( "a" ) );
        // Inserting clears the search fields that fillSearchFields set beforehand.
        assertEquals( "", text( "fldSearch" ) );
        assertEquals( "", text( "fldOccurrences" ) );
        assertFalse( Arrays.equals( emptyTree, paintDisplay() ) );
    }
    
    @Test
    void searchShowsCountOrZeroAndRefusesEmptyTree() throws Exception
    {
        // Searching an empty tree brings up the "Empty" box and leaves the count field blank.
        expectEmptyTreeError( "btnSearch" );
        assertEquals( "", text( "fldOccurrences" ) );
        insert( "a", false );
        insert( "a", false );
        JTextField fldSearch = field( "fldSearch" );
        onEdt( () -> fldSearch.setText( "a" ) );
        click( "btnSearch" );
        assertEquals( "2", text( "fldOccurrences" ) );
        assertEquals( "", text( "fldInsert" ) );
        // Enter in the search field also searches; a value that is not in the tree gives "0", not
        // an error.
        onEdt( () -> { fldSearch.setText( "z" ); fldSearch.postActionEvent(); } );
        assertEquals( "0", text( "fldOccurrences" ) );
    }
    
    @Test
    void resetByButtonAndMenuEmptiesTreeAndFields() throws Exception
    {
        // The same steps run twice, once through the button and once through the menu item; the
        // name is passed as the assertion message to show which route failed.
        for( String reset : List.of( "btnReset", "resetMenuItem" ) )
        {
            insert( "a", false );
            insert( "b", false );
            fillSearchFields();
            click( reset );
            assertTrue( frame.getBinaryTree().isEmpty(), reset );
            assertEquals( "0", text( "fldSize" ), reset );
            assertEquals( "", text( "fldInsert" ) + text( "fldSearch" ) + text( "fldOccurrences" ), reset );
        }
    }
    
    @Test
    void exitByButtonAndMenuDisposesWindow() throws Exception
    {
        assertEquals( JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation() );
        click( "btnExit" );
        // isDisplayable turns false once the frame is disposed, which is all these checks require
        // of either exit route.
        assertFalse( frame.isDisplayable() );
        // Opens a fresh frame so the menu-item route can be tried; this replaces frame.
        start();
        click( "exitMenuItem" );
        assertFalse( frame.isDisplayable() );
    }
    
    @Test
    void listAscendingShowsValuesSmallestFirst() throws Exception
    {
        // Listing an empty tree is refused with the error box before anything is inserted.
        expectEmptyTreeError( "ascendingMenuItem" );
        for( String value : List.of( "b", "a", "c", "a" ) )
            insert( value, false );
        assertEquals( List.of( "a (2)", "b (1)", "c (1)" ), openListBox( "ascendingMenuItem", "Ascending Order" ) );
    }
    
    @Test
    void listDescendingShowsValuesLargestFirst() throws Exception
    {
        expectEmptyTreeError( "descendingMenuItem" );
        for( String value : List.of( "b", "a", "c", "a" ) )
            insert( value, false );
        assertEquals( List.of( "c (1)", "b (1)", "a (2)" ), openListBox( "descendingMenuItem", "Descending Order" ) );
    }
    
    @Test
    void propertiesShowSizeDepthMinAndMaxAlsoWhenEmpty() throws Exception
    {
        // On an empty tree the properties box still opens, showing the empty-tree message as its
        // smallest and largest value instead of an error box.
        assertEquals( List.of( "Size: 0", "Depth: 0", "Smallest value: Binary tree is empty", "Largest value: Binary tree is empty" ),
            openListBox( "propertiesMenuItem", "Properties" ) );
        for( String value : List.of( "m", "c", "x", "a", "m" ) )
            insert( value, false );
        // "m" is inserted twice, so the size is 4; depth 3 comes from the path m-c-a.
        assertEquals( List.of( "Size: 4", "Depth: 3", "Smallest value: a", "Largest value: x" ),
            openListBox( "propertiesMenuItem", "Properties" ) );
    }
    
    @Test
    void listDialogPreviewShowsEmptyBox() throws Exception
    {
        // ListDialog's own main shows a box with no lines, which is found by type because it is
        // not matched by title.
        ListDialog.main( new String[0] );
        assertEquals( List.of(), readAndClose( ( ListDialog ) await( w -> w instanceof ListDialog ) ) );
    }
}

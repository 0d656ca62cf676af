/*
 * Unit checks of lab09.BinaryTree on its own, without any window. Each test builds a fresh tree by
 * inserting strings in a fixed order, then compares counts, listings, extremes or depth with
 * values worked out by hand. Listings come back as a lab07.Queue, which drain empties into a list
 * of strings so that whole sequences can be compared at once.
 */
package lab09;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import lab07.Queue;

class BinaryTreeTest
{
    /**
     * Inserts in argument order, so the order fixes the shape of the tree; treeOf() with no
     * arguments gives an empty tree.
     */
    private static BinaryTree treeOf( String... values )
    {
        BinaryTree tree = new BinaryTree();
        for( String value : values )
            tree.insert( value );
        return tree;
    }
    
    /**
     * Empties the queue it is given and turns each entry into its toString() text, e.g. "c (2)";
     * the queue cannot be read again afterwards.
     */
    private static List<String> drain( Queue queue )
    {
        List<String> lines = new ArrayList<>();
        while( !queue.isEmpty() )
            lines.add( queue.remove().toString() );
        return lines;
    }
    
    @Test
    void repeatedInsertRaisesCountWithoutAddingNode()
    {
        // Four inserts but only three distinct values: the second "a" raises its count, and size
        // counts distinct values.
        BinaryTree tree = treeOf( "b", "a", "c", "a" );
        assertEquals( 3, tree.size() );
        assertEquals( 2, tree.getOccurrences( "a" ) );
        assertEquals( 1, tree.getOccurrences( "c" ) );
        assertEquals( 0, tree.getOccurrences( "z" ) );
    }
    
    @Test
    void listsInAscendingAndDescendingOrderWithCounts()
    {
        // "c" is inserted twice, so it reads "c (2)" in both listings, and the descending listing
        // is exactly the ascending one reversed.
        BinaryTree tree = treeOf( "m", "c", "x", "a", "e", "c" );
        assertEquals( List.of( "a (1)", "c (2)", "e (1)", "m (1)", "x (1)" ), drain( tree.listAscending() ) );
        assertEquals( List.of( "x (1)", "m (1)", "e (1)", "c (2)", "a (1)" ), drain( tree.listDescending() ) );
    }
    
    @Test
    void minAndMaxValueAndTheirErrorOnEmptyTree()
    {
        BinaryTree tree = treeOf( "m", "c", "x", "e", "z", "a" );
        assertEquals( "a", tree.getMinValue() );
        assertEquals( "z", tree.getMaxValue() );
        BinaryTree empty = new BinaryTree();
        assertEquals( "Binary tree is empty",
            assertThrows( IllegalStateException.class, empty::getMinValue ).getMessage() );
        assertEquals( "Binary tree is empty",
            assertThrows( IllegalStateException.class, empty::getMaxValue ).getMessage() );
    }
    
    @Test
    void depthCountsNodesOnTheLongestPath()
    {
        assertEquals( 0, new BinaryTree().getDepth() );
        assertEquals( 1, treeOf( "a" ).getDepth() );
        // Ascending inserts form a chain, with each value one level below the last, so the depth
        // of 4 equals the number of nodes.
        assertEquals( 4, treeOf( "a", "b", "c", "d" ).getDepth() );
        // "m" is the root, "c" and "x" sit below it, and "e" goes right of "c"; the longest path,
        // m-c-e, has three nodes.
        assertEquals( 3, treeOf( "m", "c", "x", "e" ).getDepth() );
    }
    
    @Test
    void removeAllEmptiesTheTree()
    {
        BinaryTree tree = treeOf( "b", "a" );
        tree.removeAll();
        assertTrue( tree.isEmpty() );
        assertEquals( 0, tree.size() );
        assertEquals( 0, tree.getOccurrences( "a" ) );
        assertTrue( tree.listAscending().isEmpty() );
    }
}

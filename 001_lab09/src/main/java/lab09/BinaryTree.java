package lab09;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

import lab07.Queue;

/**
 * Unbalanced binary search tree of Item values, ordered by String.compareTo. A repeated value
 * raises the count on its existing Item and adds no node. Values inserted in sorted order form a
 * single chain, so the depth then equals size().
 */
public class BinaryTree
{
    private Node root = null;
    /**
     * Counts distinct values (nodes), not total occurrences. Only insert and removeAll change it.
     */
    private int itemCount;
    
    public BinaryTree()
    {
        // Set items count to zero.
        itemCount = 0;
    }
    
    /**
     * Inserts the value, or adds one to its occurrence count if it is already present. Keys are
     * compared exactly, so "a" and "a " are different keys, and an empty string is a key like any
     * other.
     */
    public void insert( String value )
    {
        // Start search at root.
        Node prevNode = null;
        // prevNode trails currentNode by one step, so the parent is still known once currentNode
        // becomes null.
        Node currentNode = this.root;
        
        // This will be the key comparison result.
        int result = 0; // Initialize w/ some value to stop compiler error noise.
        
        // Search for either the correct node or the correct insertion point.
        while( currentNode != null )
        {
            // Get  item from current node.
            Item currentItem = ( Item ) currentNode.getData();
            
            // Get value of current item, compare to value being inserted.
            String currentValue = currentItem.getValue();
            // result keeps the last comparison after the loop ends. It picks which side of
            // prevNode gets the new node. prevNode is null only when the tree was empty.
            result = value.compareTo( currentValue );
            
            // Is value being inserted equal to value in current node?
            if( result == 0 )
            {
                // Yes, increment current items occurrences and exit.
                currentItem.incOccurrences();
                
                // Exit. (Method does not return a value.)
                return;
            }
            // Is value being inserted less than value in current node?
            else if( result < 0 )
            {
                // Yes, go to current nodes left child (which might be null).
                prevNode = currentNode;
                currentNode = currentNode.getLeftChild();
            }
            else
            {
                // No, go to current nodes right child (which might be null).
                prevNode = currentNode;
                currentNode = currentNode.getRightChild();
            }
        }
        
        // Create new node.
        Node newNode = new Node( new Item( value ), null, null );
        
        // Depending on type of node found at end of search, assign new node.
        if( prevNode == null )
            root = newNode;
        else if( result < 0 )
            prevNode.setLeftChild( newNode );
        else
            prevNode.setRightChild( newNode );
        
        // Increment counter of items in this tree.
        itemCount++;
    }
    
    /**
     * Same descent as insert. Returns 0 when the value is absent, so 0 means "not found".
     */
    public int getOccurrences( String value )
    {
        // Start search at root.
        Node currentNode = this.root;
        
        // Search for node with value to be found.
        while( currentNode != null )
        {
            // Get  item from current node.
            Item currentItem = ( Item ) currentNode.getData();
            
            // Compare item and item's value.
            String currentValue = currentItem.getValue();
            int result = value.compareTo( currentValue );
            
            // Is search value in current node?
            if( result == 0 )
            {
                // Return value located in node.
                return currentItem.getOccurrences();
            }
            // Is value being searched less than value in current node?
            else if( result < 0 )
            {
                // Yes, go to current nodes left child (which might be null).
                currentNode = currentNode.getLeftChild();
            }
            // No, assign current node to current nodes right child (which might be null).
            else
            {
                currentNode = currentNode.getRightChild();
            }
        }
        
        // Item not found.
        return 0;
    }
    
    /**
     * Dropping the root makes every node unreachable at once. The count must be reset with it to
     * keep isEmpty and size in step.
     */
    public void removeAll()
    {
        // Discard all nodes and associated items.
        this.root = null;
        
        // Set items count to zero.
        itemCount = 0;
    }
    
    public boolean isEmpty()
    {
        // Only removeAll sets the count back to zero, so this matches root == null.
        return ( itemCount == 0 );
    }
    
    public int size()
    {
        return itemCount;
    }
    
    /**
     * In-order traversal yields ascending compareTo order. The queue holds the Item objects.
     * Inserting "b", "a", "c", "a" gives a (2), b (1), c (1).
     */
    public Queue listAscending()
    {
        // Recursively traverse the tree, enqueing data elements.
        // Start at root.
        Queue queue = new Queue();
        recursiveListAscending( this.root, queue );
        return queue;
    }
    
    /**
     * Recursion depth equals tree depth, which for sorted input equals the number of values.
     */
    private static void recursiveListAscending(Node root, Queue queue)
    {
        // Recursively traverse the tree, enqueueing data elements.
        
        // Base condition: If the current node is null, return.
        if (root != null)
        {
            // Recursively traverse the left subtree.
            recursiveListAscending( root.getLeftChild(), queue );
            
            // Enqueue item in this node.
            queue.add( root.getData() );
            
            // Recursively traverse the right subtree.
            recursiveListAscending( root.getRightChild(), queue );
        }
    }
    
    /**
     * Right, node, left is the exact reverse of the ascending order.
     */
    public Queue listDescending()
    {
        // Recursively traverse the tree, enqueueing data elements.
        // Start at root.
        Queue queue = new Queue();
        recursiveListDescending( this.root, queue );
        return queue;
    }
    
    private static void recursiveListDescending( Node root, Queue queue )
    {
        // Recursively traverse the tree, enqueueing data elements.
        
        // Base condition: If the current node is null, return.
        if (root != null)
        {
            // Recursively traverse the right subtree.
            recursiveListDescending( root.getRightChild(), queue );
            
            // Enqueue item in this node.
            queue.add( root.getData() );
            
            // Recursively traverse the left subtree.
            recursiveListDescending( root.getLeftChild(), queue );
        }
    }
    
    /**
     * Throws on an empty tree. The leftmost node holds the smallest value.
     */
    public String getMinValue()
    {
        // Verify tree is not empty.
        if( root == null )
            throw new IllegalStateException( "Binary tree is empty" );
        
        // Start search at root.
        Node currentNode = this.root;
        
        // Top of left side of tree contains node w/ min value.
        while( currentNode.getLeftChild() != null )
            currentNode = currentNode.getLeftChild();
            
        // Found node w/ min value at top of left side of tree.
        // Extract value from currentNode, cast Object explicitly to Item.
        Item currentItem = ( Item ) currentNode.getData();
        return currentItem.getValue();
    }
    
    /**
     * Throws on an empty tree. The rightmost node holds the largest value.
     */
    public String getMaxValue()
    {
        // Verify tree is not empty.
        if( root == null )
            throw new IllegalStateException( "Binary tree is empty" );
        
        // Start search at root.
        Node currentNode = this.root;
        
        // Top of right side of tree contains node w/ max value.
        while( currentNode.getRightChild() != null )
            currentNode = currentNode.getRightChild();
            
        // Found node w/ max value at top of right side of tree.
        // Extract value from currentNode, cast Object explicitly to Item.
        Item currentItem = ( Item ) currentNode.getData();
        return currentItem.getValue();
    }
    
    /**
     * Counts nodes, not edges. An empty tree gives 0, a lone root 1, and a root with one child 2.
     */
    public int getDepth()
    {
        // Recursively traverse the tree, counting the level reached.
        
        // Start at root.
        return recursiveGetDepth(this.root);
    }
    
    private static int recursiveGetDepth(Node root)
    {
        // Recursively traverse the tree, counting the level reached.
        
        // Base condition: If the current node is null, return 0.
        if (root == null)
        {
            // Empty tree has depth 0.
            return 0;
        }
        else
        {
            // Recursively traverse the left subtree.
            int leftDepth = recursiveGetDepth( root.getLeftChild() );
            
            // Recursively traverse the right subtree.
            int rightDepth = recursiveGetDepth( root.getRightChild() );
            
            // Select and return whichever is deeper.
            int deeper = Math.max( leftDepth, rightDepth );
            return deeper + 1;
        }
    }
    /**
     * The root label is centred horizontally, 50 px below the top of the panel.
     */
    public void render( Graphics g, Dimension size )
    {
        // Calculate center of viewing area.
        int xcenter = size.width / 2;
        
        // Calculate starting point for drawing tree.
        Point startPoint = new Point( xcenter, 50 );
        
        // Render tree, start at root.
        render( g, size, startPoint );
    }
    
    /**
     * startPoint is where the link into the root begins. The label sits 10 px above it.
     */
    public void render( Graphics g, Dimension size, Point startPoint )
    {
        // Add label above root.
        String label = "Root";
        // The bold font is only for the label. Restoring it keeps node text in the caller's font.
        Font oldFont = g.getFont();
        g.setFont( new Font( "Arial", Font.BOLD, 16 ) );
        FontMetrics fm = g.getFontMetrics();
        int width = fm.stringWidth( label );
        int xloc = startPoint.x - width / 2;
        int yloc = startPoint.y - 10;
        g.drawString( label, xloc, yloc );
        g.setFont( oldFont );
        
        // Render tree, start at root.
        if( root == null )
        {
            // Empty tree.
            Node.drawNullLink( g, startPoint );
        }
        else
        {
            // Render link from label to root.
            Node.drawLink( g, startPoint, 0, 0 );
            
            // drawLink at level 0 goes straight down LINK_HEIGHT, so the root's top centre lies
            // right below the label.
            Point curPoint = new Point( startPoint.x, startPoint.y + Node.LINK_HEIGHT );
            int level = 1;
            // Starting at level 1 puts each root child 100 px to one side of the link start (400 /
            // 2 / 2). The offset halves at each deeper level.
            recursiveRender( root, level, g, curPoint );
        }
    }
    
    /**
     * Preorder. Each node is drawn at the end point of the link its parent drew for it.
     */
    private static void recursiveRender(
            Node root, int level, Graphics g, Point startPoint )
    {
        // Preorder traversal, root -> left subtree -> right subtree.
        if( root != null )
        {
            // Render root.
            Point[] childPoints = root.render( g, startPoint, level );
            
            // Recursively render left subtree.
            Point lchildPoint = childPoints[0];
            recursiveRender( root.getLeftChild(), level + 1, g, lchildPoint );
            
            // Recursively render right subtree.
            Point rchildPoint = childPoints[1];
            recursiveRender( root.getRightChild(), level + 1, g, rchildPoint );
        }
    }
}

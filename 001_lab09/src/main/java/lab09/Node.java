package lab09;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Tree node holding any Object and two child links. It also draws itself as an 80x50 box: a 40 px
 * data area above a 10 px strip split into left and right link cells.
 */
public class Node
{
    public static final int WIDTH = 80;
    public static final int HEIGHT = 50;
    public static final int DATA_HEIGHT = 40;
    public static final int LINK_HEIGHT = 20;
    
    private Object data;
    private Node leftChild;
    private Node rightChild;
    
    public Node( Object data, Node leftChild, Node rightChild )
    {
        this.data = data;
        this.leftChild = leftChild;
        this.rightChild = rightChild;
    }
    
    public Object getData()
    {
        return data;
    }
    
    public void setData( Object data )
    {
        this.data = data;
    }
    
    public Node getLeftChild()
    {
        return leftChild;
    }
    
    public void setLeftChild( Node leftChild )
    {
        this.leftChild = leftChild;
    }
    
    public Node getRightChild()
    {
        return rightChild;
    }
    
    public void setRightChild( Node rightChild )
    {
        this.rightChild = rightChild;
    }
    
    /**
     * base is the top centre of the box. Returns the end points of the left and right links, which
     * become the top centres of the child boxes.
     */
    public Point[] render( Graphics g, Point base, int level )
    {
        // Render a node containing data and links
        // for both children; return the end points of the child links.
        
        int xbase = base.x;
        int ybase = base.y;
        
        // Render outside area of node.
        int xloc = xbase - WIDTH / 2;
        int yloc = ybase;
        
        // Fill in node background.
        Color oldColor = g.getColor();
        g.setColor(Color.white);
        // Inset by 1 so the fill does not cover the outline drawn next.
        g.fillRect( xloc + 1, yloc + 1, WIDTH - 1, HEIGHT - 1 );
        g.setColor(oldColor);
        
        // Draw box for node: for data and child links.
        // Render block for data element in node.
        g.drawRect( xloc, yloc, WIDTH, HEIGHT );
        g.drawLine( xloc, yloc + DATA_HEIGHT, xloc + WIDTH, yloc + DATA_HEIGHT ); // First horiz line.
        g.drawLine( xbase, yloc + DATA_HEIGHT, xbase, yloc + HEIGHT ); // Vertical line.
        
        // Render this nodes data.
        if( data instanceof Item )
        {
            // Render the Item in the node.
            Item item = ( Item ) data;
            // The Item area has a 2 px margin: left edge + 2, vertical centre 20 px down
            // (DATA_HEIGHT / 2), size 76x36.
            item.render( g, new Point( xbase + 2 - WIDTH / 2, ybase + DATA_HEIGHT / 2 ),
                new Dimension( WIDTH - 4, DATA_HEIGHT - 4 ) );
        }
        else
        {
            // Display text versionm of the nodes data.
            String str = data.toString();
            // Non-Item data is drawn as centred text, 10 px above the divider line.
            FontMetrics fm = g.getFontMetrics();
            int strWidth = fm.stringWidth( str );
            
            // Render plain text of the data element of node.
            g.drawString( str, xbase - strWidth / 2, yloc + DATA_HEIGHT - 10 );
        }
        
        // Render link block: for left and right child links.
        
        // Setup to save starting points for drawing links.
        Point[] childPoints = new Point[2];
        
        // Links start in the middle of the link block.
        int ystart = yloc + DATA_HEIGHT + 5;
        
        // Draw pointer to left child.
        if( ( leftChild == null ) )
        {
            // End of branch, draw a symbol for null link.
            childPoints[0] = drawNullLink( g, new Point( xbase - 20, ystart ) );
        }
        else
        {
            // Draw pointer to left node.
            childPoints[0] = drawLink( g, new Point( xbase - 20, ystart ), level, -1 );
        }
        
        // Draw pointer to right child.
        if( rightChild == null )
        {
            // End of branch, draw a symbol for null link.
            childPoints[1] = drawNullLink( g, new Point( xbase + 20, ystart ) );
        }
        else
        {
            // Draw pointer to right child.
            childPoints[1] = drawLink( g, new Point( xbase + 20, ystart ), level, 1 );
        }
        
        // Both links start 45 px below the top, in the middle of the link strip, 20 px left and
        // right of centre. Index 0 is left, index 1 is right.
        return childPoints;
    }
    
    /**
     * Draws a 20 px stub ending in a ground symbol of three lines, 26, 18 and 10 px wide, spaced 4
     * px apart. Returns the bottom of the stub.
     */
    public static Point drawNullLink( Graphics g, Point startPoint )
    {
        int xstart = startPoint.x;
        int ystart = startPoint.y;
        
        // Draw symbol for link to ground.
        
        // First, draw a vertical line.
        int ystop = ystart + LINK_HEIGHT;
        g.drawLine( xstart, ystart, xstart, ystop );
        
        // Draw three spikes representing link to ground.
        int y = ystop;
        int dy = 4;
        int w = 13;
        for( int n = 0; n < 3; n++ )
        {
            g.drawLine( xstart - w, y, xstart + w, y );
            y += dy;
            w -= 4; // Next spike is shorter.
        }
        
        // Return stopping point of this line.
        return new Point( xstart, ystop );
    }
    
    /**
     * At level L the horizontal offset is (400 halved L times) / 2. That gives 100, 50 and 25 px
     * for levels 1 to 3. Integer halving reaches 0 at level 8, and from there links go straight
     * down.
     */
    public static Point drawLink( Graphics g, Point startPoint,
            int level, int dir )
    {
        // Draw a pointer/link.
        
        // NOTE: Left link goes down and to the left of parent node.
        // Right link goes down and to the right of parent node.
        int xstart = startPoint.x;
        int ystart = startPoint.y;
        
        // Calculate xsep, separation between this child and parent.
        int xsep;
        if( level == 0 )
        {
            // Link to root goes straight down.
            xsep = 0;
        }
        else
        {
            // Separation halves with each level.
            xsep = 400;
            for( int n = 0; n < level; n++ )
                xsep /= 2;
            
            // dir < 0 sends the link left. Any other value sends it right.
            if( dir < 0 )
                xsep = -xsep;
        }
        
        // Get final points for link.
        int xstop = xstart + xsep / 2;
        int ystop = ystart + LINK_HEIGHT;
        
        // Draw link to point representing base of node.
        g.drawLine( xstart, ystart, xstop, ystop );
        
        // Return stopping point of this line.
        return new Point( xstop, ystop );
    }
}

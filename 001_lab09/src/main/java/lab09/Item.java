package lab09;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A String key plus how many times it has been inserted. A new Item starts at 1.
 */
public class Item
{
    private static final Color CELL_COLOR = new Color( 240, 240, 240 );
    
    private String value;
    private int occurrences;
    
    public Item( String value )
    {
        this.value = value;
        this.occurrences = 1;
    }
    
    /**
     * Also resets the count to 1. The value is the node's sort key in BinaryTree, so changing it
     * inside a tree breaks the ordering.
     */
    public void setValue( String value )
    {
        this.value = value;
        this.occurrences = 1;
    }
    
    public String getValue()
    {
        return this.value;
    }
    
    public void incOccurrences()
    {
        this.occurrences++;
    }
    
    public void decOccurrences()
    {
        this.occurrences--;
    }
    
    public int getOccurrences()
    {
        return this.occurrences;
    }
    
    /**
     * base is the left edge and vertical centre of the cell. The value gets 3/4 of the width and
     * the count 1/4; width 76 gives 57 and 19 px.
     */
    public void render( Graphics g, Point base, Dimension size )
    {
        int width = size.width;
        int height = size.height;
        
        // Render item cell.
        int xloc = base.x;
        // Top edge is half the height above the centre line.
        int yloc = base.y - height / 2;
        
        // Draw value cell = 3/4 of total width of item cell.
        int x = xloc; // Start at left side of item cell.
        
        // Store old color.
        Color oldColor = g.getColor();

        // Fill in cell background.
        g.setColor( CELL_COLOR );
        g.fillRect( x, yloc, 3 * width / 4, height );

        // Draw cell boundary.
        g.setColor( Color.black );
        g.drawRect( x, yloc, 3 * width / 4, height );

        // Center text baseline in item cell.
        g.drawString( this.value, x + 5, base.y + 5 );

        // Draw occurrences cell = 1/4 total width of item cell.
        x += 3 * width / 4; // Start right of value field.

        // Fill in cell background.
        g.setColor( CELL_COLOR );
        g.fillRect( x, yloc, width / 4, height );

        // Draw cell boundary.
        g.setColor( Color.black );
        g.drawRect( x, yloc, width / 4, height );

        // Center text baseline in item cell.
        g.drawString( "" + this.occurrences, x + 5, base.y + 5 );
        
        // Restore old color.
        g.setColor(oldColor);
    }
    
    @Override
    public String toString()
    {
        return value + " (" + occurrences + ")";
    }
}

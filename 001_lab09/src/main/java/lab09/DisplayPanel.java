/*
 * Paints the shared BinaryTree on a light blue background. Each repaint first clears the panel,
 * then has the tree draw itself sized to the panel.
 */
package lab09;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class DisplayPanel extends JPanel
{
    private BinaryTree bintree;
    
    public DisplayPanel( BinaryTree bintree )
    {
        this.bintree = bintree;
        
        // Light blue.
        setBackground( new Color( 212, 236, 251 ) );
    }
    
    @Override
    protected void paintComponent( Graphics g )
    {
        super.paintComponent( g );
        
        bintree.render( g, getSize() );
    }
}

package lab09;

/**
 * Box listing the frame's tree properties: size, depth, smallest and largest value. On an empty
 * tree the smallest and largest value show the tree's "Binary tree is empty" message.
 */
public class PropertiesDialog extends ListDialog
{
    public PropertiesDialog( DisplayFrame parent, boolean modal )
    {
        super( parent, "Properties", modal );
        BinaryTree bintree = parent.getBinaryTree();
        String minValue;
        String maxValue;
        try
        {
            minValue = bintree.getMinValue();
            maxValue = bintree.getMaxValue();
        }
        catch( IllegalStateException e )
        {
            minValue = e.getMessage();
            maxValue = e.getMessage();
        }
        setText( new String[] {
            "Size: " + bintree.size(),
            "Depth: " + bintree.getDepth(),
            "Smallest value: " + minValue,
            "Largest value: " + maxValue } );
    }
}

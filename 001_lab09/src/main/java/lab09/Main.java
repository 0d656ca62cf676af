/*
 * Starts the program: it shows the main frame, then focuses its insert field.
 */
package lab09;

public class Main
{
    public static void main(String[] args)
    {
        DisplayFrame frame = new DisplayFrame();
        frame.setVisible( true );
        frame.setInitialFocus();
    }
}

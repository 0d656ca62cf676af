/*
 * A dialog that shows a block of text in a JTextArea above an OK button, centered over its owning
 * frame. Callers create it, fill it with setText and then make it visible. OK and the close box
 * both dispose it.
 */
package lab09;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ListDialog extends JDialog {

    private JFrame parent;
    private JButton btnOK;
    private JPanel jPanel1;
    private JTextArea txtMessage;
    
    public ListDialog(JFrame parent, boolean modal) {
        super(parent, modal);
        this.parent = parent;
        initComponents();
    }

    public ListDialog(JFrame parent, String title, boolean modal) {
        super(parent, title, modal);
        this.parent = parent;
        initComponents();
    }
    
    private void initComponents()
    {
        this.jPanel1 = new JPanel();
        this.btnOK = new JButton();
        this.txtMessage = new JTextArea();
        
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        
        this.btnOK.setText("OK");
        this.btnOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOKActionPerformed(evt);
            }
        });
        this.jPanel1.add(this.btnOK);
        
        getContentPane().add(this.jPanel1, BorderLayout.SOUTH);
        getContentPane().add(this.txtMessage, BorderLayout.CENTER);
        setSize(250, 300);
        // Runs after setSize so the centering over the parent uses the final dialog size.
        setLocationRelativeTo(this.parent);
    }

    private void btnOKActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }
    
    public void setText(String message) {
        this.txtMessage.setText(message);
    }
    
    /**
     * Replaces the text with each array element on its own line. An empty array leaves the area
     * blank.
     */
    public void setText(String[] message) {
        this.txtMessage.setText("");
        for(int i = 0; i < message.length; ++i)
            this.txtMessage.append(message[i] + "\n");
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A standalone preview that shows an empty modal dialog owned by a new frame that
                // is never made visible.
                new ListDialog(new JFrame(), true).setVisible(true);
            }
        });
    }
}

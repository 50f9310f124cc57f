/*
 * Builds a Swing window in which a US dollar amount is typed or entered with digit buttons, a
 * target currency is picked, and the converted value is shown in a label. The combo box index, the
 * _currencies array and the CurrencyConverter codes share one order, so a single index selects
 * both the rate and the currency name. Convert and Quit are handled in actionPerformed by
 * comparing the event source, while each digit button has its own listener that edits the text
 * field.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

class JCurrencyGUI extends JFrame implements ActionListener
{
    /**
     * Prefix of the result sentence; the typed text and the converted amount follow it.
     */
    private static String _VALUE_LABEL1 = "The value of $";
    /**
     * Display names in the same order as the converter codes POUND, YEN and EURO, so one combo box
     * index serves both as the code and as an index into this array.
     */
    private static String[] _currencies = {"English pounds",
                                          "Japanese yen",
                                          "Euros"};

    /**
     * Required Components
     */
    private JLabel _valueLabel;
    private JTextField _usDollarsTF;
    private JComboBox _countryCB;
    private JButton _convertButton;
    private JButton _quitButton;


    public JCurrencyGUI()
    {
        /**
         * Auxiliary Material
         */
        JPanel[] panel = new JPanel[6];
        JButton[] digitButtons = new JButton[10];

        /**
         * Organize the display space
         */
        Container container = getContentPane();
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));

        /**
         * Initialize
         */
        setTitle("US Currency Converter");
        setSize(400, 300);

        // The blank spaces give the label a starting width before any result is shown.
        _valueLabel = new JLabel("                              ");

        _usDollarsTF = new JTextField("", 10);
        // Cash needed to convert
        
        _countryCB = new JComboBox();
        _countryCB.addItem(_currencies[0]);
        _countryCB.addItem(_currencies[1]);
        _countryCB.addItem(_currencies[2]);
        
        _convertButton = new JButton("Convert");
        _quitButton = new JButton("Quit");

        /**
         * Register Listener
         */
        _usDollarsTF.addActionListener(this);
        _convertButton.addActionListener(this);
        _quitButton.addActionListener(this);

        /**
         * Organize them with layout managers
         */
        for (int i = 0; i < 6; i++) {
            panel[i] = new JPanel();

        }

        // PANEL [enter dollars]
        panel[0].setLayout(new FlowLayout());
        panel[0].add(new JLabel("Enter dollars (US): "));
        panel[0].add(_usDollarsTF);

        // PANEL [country]
        panel[1].setLayout(new FlowLayout());
        panel[1].add(new JLabel("Select Foreign Currency: "));
        panel[1].add(_countryCB);

        // PANEL [value]
        panel[2].setLayout(new FlowLayout());
        panel[2].add(_valueLabel);


   
        // PANEL [buttons]
        panel[3].setLayout(new GridLayout(//row, cols
                2, 5));
        // BUTTONS: each digit button appends its digit to the dollars field
        for (int i = 0; i < 10; i++) {
            // The button label is the digit itself, which the listener reads back from the clicked
            // button.
            digitButtons[i] = new JButton( i + "" );
            digitButtons[i].addActionListener( new ActionListener() {
              
                public void actionPerformed(ActionEvent event) {
                    
                    String JButtonText = ((AbstractButton) event.getSource()).getText();
                    // Appends rather than replaces, so clicking 1 then 5 after typing 2 leaves 215
                    // in the field.
                    _usDollarsTF.setText( _usDollarsTF.getText() +  JButtonText );
                } //actionPerformed
            
            } );
            panel[3].add(digitButtons[i]);

        }


        // PANEL [CONVERTBUTTON]
        panel[4].setLayout(new BoxLayout(panel[4], BoxLayout.Y_AXIS));
        panel[4].add(_convertButton);
        panel[4].add(_quitButton);

        // Stacks panels 0 through 4 vertically: entry, currency choice, result, keypad, then the
        // buttons.
        for (int i = 0; i < (6 - 1); i++) {
            container.add(panel[i]);

        }

    } //GUI()


    /**********************************************************************/
    
    public String getUSDollarsTF() {
        return _usDollarsTF.getText();
    }

    
    public int getCountryCB() {
        // Returns the selected position, 0 to 2, which lines up with the POUND, YEN and EURO
        // codes.
        return _countryCB.getSelectedIndex();
    }


    /**
     * Interface component methods
     */
    public void setValueLabel(String msg) {
        _valueLabel.setText(msg);

    }


    /**********************************************************************
     * Event Handler
     * actionPerformed must be consistent with ActionListener
     **********************************************************************/
    public void actionPerformed(ActionEvent e) {


        // Starts at zero, so if parsing fails the label still reports a converted value of 0.
        float usDollars = 0.0F;
        String us = getUSDollarsTF();

        if (e.getSource() == _convertButton) {
            /**
             * attempt to convert value in usDollarsTF
             * to a float
             */
            try {
                // Float.valueOf accepts text such as 12.5; text like 12a or an empty field throws
                // NumberFormatException.
                usDollars = Float.valueOf(us).floatValue();

            } catch (NumberFormatException nfe) {
                JOptionPane.showMessageDialog(null, "Invalid Number Format Entered!",
                    "ERROR",
                    JOptionPane.ERROR_MESSAGE);

            }

            // Reads the selection twice, once for the rate code and once for the name; for example
            // 2 dollars with Japanese yen selected gives 2 times 104.55, about 209.1.
            setValueLabel(_VALUE_LABEL1 + us +
                " in US dollars is " + CurrencyConverter.convert(usDollars,getCountryCB()) +
                " in " + _currencies[getCountryCB()]);  

        } else if (e.getSource() == _quitButton){

            // Any answer other than Yes, including closing the dialog, leaves the program running.
            int selection = JOptionPane.showConfirmDialog(null,
                "Are you sure you want to quit?",
                "Confirm Quit",
                JOptionPane.YES_NO_OPTION);

            /**
             * Possible responses:
             * -------------------
             *    JOptionPane.YES_OPTION
             *    JOptionPane.NO_OPTION
             *    JOptionPane.CLOSED_OPTION
             */
            if (selection == JOptionPane.YES_OPTION) 
                System.exit(0);
        } //quit


 }

    /**********************************************************************/
    public static void main(String[] args) {
        JCurrencyGUI GUI = new JCurrencyGUI();
        // Closing the window ends the program directly, without the confirmation that the Quit
        // button asks for.
        GUI.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        GUI.setVisible(true);
    }


}

/*
 * Drives the JCurrencyGUI window through its own Swing components. Before each test main is run
 * and the showing frame is kept, and after each test it is disposed. Helpers find components
 * depth-first, click buttons on the event thread, read the result label and answer modal
 * option-pane dialogs by polling.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JCurrencyGUITest
{
    /**
     * Showing window found after main; every lookup searches the components under it.
     */
    private JCurrencyGUI _frame;

    @Before
    public void start() {
        JCurrencyGUI.main(new String[0]);
        // If several JCurrencyGUI frames are showing, the last one found is kept.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof JCurrencyGUI && frame.isShowing()) {
                _frame = (JCurrencyGUI) frame;
            }
        }
    }

    @After
    public void stop() {
        // A disposed frame no longer shows, so the next start skips it.
        _frame.dispose();
    }

    @Test
    public void digitButtonsAppendTheirDigits() throws Exception {
        click(button(_frame, "1"));
        click(button(_frame, "0"));
        click(button(_frame, "5"));
        assertEquals("105", _frame.getUSDollarsTF());
    }

    @Test
    public void convertShowsTheValueInTheChosenCurrency() throws Exception {
        enter("12.50", 1);
        click(button(_frame, "Convert"));
        // Index 1 is yen: 12.50 × 104.55 gives 1306.875.
        assertEquals("The value of $12.50 in US dollars is 1306.875 in Japanese yen", resultLabel().getText());
    }

    @Test
    public void badNumberShowsTheErrorDialogThenAResultOfZero() throws Exception {
        enter("abc", 0);
        // invokeLater rather than click, because the modal error dialog would block invokeAndWait
        // until it is answered.
        SwingUtilities.invokeLater(button(_frame, "Convert")::doClick);
        answer("ERROR", "Invalid Number Format Entered!", "OK");
        // The label changes only after the dialog closes and the click handler resumes.
        waitFor(() -> resultLabel().getText().startsWith("The value"));
        assertEquals("The value of $abc in US dollars is 0.0 in English pounds", resultLabel().getText());
    }

    @Test
    public void quitAnsweredNoKeepsTheWindow() throws Exception {
        SwingUtilities.invokeLater(button(_frame, "Quit")::doClick);
        JDialog dialog = answer("Confirm Quit", "Are you sure you want to quit?", "No");
        waitFor(() -> !dialog.isShowing());
        assertTrue(_frame.isShowing());
    }

    @Test
    public void closingTheWindowEndsTheProgram() {
        // Checks the setting instead of closing, since EXIT_ON_CLOSE would end the test's JVM.
        assertEquals(JFrame.EXIT_ON_CLOSE, _frame.getDefaultCloseOperation());
    }

    private void enter(String dollars, int currency) throws Exception {
        // Runs on the event thread and waits, so the inputs are set before the next step.
        SwingUtilities.invokeAndWait(() -> {
            find(_frame, JTextField.class, f -> true).setText(dollars);
            find(_frame, JComboBox.class, c -> true).setSelectedIndex(currency);
        });
    }

    private JLabel resultLabel() {
        // The result label is a plain JLabel, not a subclass, whose text does not end in ": ".
        return find(_frame, JLabel.class, l -> l.getClass() == JLabel.class && !l.getText().endsWith(": "));
    }

    /** Waits for the showing dialog, checks its title and message, and presses the given button. */
    private JDialog answer(String title, String message, String buttonText) throws Exception {
        // One-element array so the lambda can store the dialog it finds.
        JDialog[] dialog = new JDialog[1];
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    dialog[0] = (JDialog) window;
                }
            }
            return dialog[0] != null;
        });
        assertEquals(title, dialog[0].getTitle());
        assertEquals(message, find(dialog[0], JOptionPane.class, p -> true).getMessage());
        click(button(dialog[0], buttonText));
        return dialog[0];
    }

    private static void click(JButton button) throws Exception {
        // Waits until the click's handlers finish, so later checks see their effect.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    private static JButton button(Container root, String text) {
        return find(root, JButton.class, b -> text.equals(b.getText()));
    }

    /**
     * Depth-first search in component order; returns the first match, or null if none.
     */
    private static <T extends Component> T find(Container root, Class<T> type, Predicate<T> match) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && match.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, so about ten seconds; the last check fails the test
        // on timeout.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}

package space.universe.galaxy.solarsystem.earth.geotagging;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFrame;

import org.jdesktop.swingx.JXPanel;

import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.ui.ImageButton;
import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemFunctionsProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;

/**
 *
 * class :: XDonateDialog
 *
 * This class builds a simple donation window.
 *
 */
public class XDonateDialog extends JDialog implements ActionListener
{
	private static final long serialVersionUID = 7859901273966325314L;
	
    /**
     * Margin between the dialog and its content: the panel is inset FRAME_SIZE/2 = 5 px on each
     * side, so a 520 px wide dialog gets a 510 px panel.
     */
    private static final int FRAME_SIZE = 10;
    
	protected int bordersize = 3;
	protected int arc = 30;
	
    JXPanel contentPaneContainer;
    
    private ImageButton donateButton;
    private ImageButton closeButton;
    private String donateButtonAC = new String("donateButtonAC");
    private String closeButtonAC = new String("closeButtonAC");

    private final JFrame parent;
    
    /**
     * Constructor, just generates the layout and all that boring stuff.
     * @param parent
     *            Parent frame
     * @param x
     *            Window x position
     * @param y
     *            Window y position
     * @param width
     *            Window width
     * @param height
     *            Window height
     */
    public XDonateDialog(
    		JFrame parent,
			final int x,
			final int y,
			final int width,
			final int height)
	{
		super();
		
		this.parent = parent;

		// Modal, with setVisible(true) at the end, so the constructor does not return until the
		// dialog is closed.
		setModal(true);
		setResizable(false);
       	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("Result");
		setLayout(null);
		// setUndecorated must come before the dialog becomes displayable, which pack() below
		// causes.
		setUndecorated(true);
		// Fully transparent, so only what paint() draws is visible.
		setBackground(new Color(0, 0, 0, 0));
		setSize(width, height);
		setLocation(x, y);
		// Must follow setSize, because createContentPane sizes and places its children from
		// getWidth() and getHeight().
		setContentPane(createContentPane());
		addWindowListener(new WindowListener()
		{
			/**
			 * Since the window is about to vanish, we handle the internal
			 * cleanup stuff here and are done.
			 */
			public void windowClosed(WindowEvent e)
			{
				// windowClosed fires after dispose(), so both buttons end up clearing the children
				// here.
				handleInternalWindowDestroy();
			}

			public void windowActivated(WindowEvent e)
			{
			}

			public void windowClosing(WindowEvent e)
			{
			}

			public void windowDeactivated(WindowEvent e)
			{
			}

			public void windowDeiconified(WindowEvent e)
			{
			}

			public void windowIconified(WindowEvent e)
			{
			}

			public void windowOpened(WindowEvent e)
			{
			}

		});
        // pack() sizes the dialog from the content pane's preferred size, which was derived from
        // the earlier setSize.
        pack();
		setVisible(true);
    }//End about dialog constructor
    
    /**
     * Creates the content pane with the intro image and the two buttons.
     * 
     * @return The panel that has been created with all the content.
     */
    private Container createContentPane()
    {
    	// Built only once; later calls return the same panel.
    	if (contentPaneContainer == null)
    	{
            contentPaneContainer = new JXPanel(null);
            
            // we need to make the dialog invisible so only the painted parts will
            // be visible
            contentPaneContainer.putClientProperty("Window.alpha", new Float(0.0f));
            contentPaneContainer.setOpaque(true);
            contentPaneContainer.setPreferredSize(new Dimension(getWidth() - FRAME_SIZE, getHeight() - FRAME_SIZE));
            contentPaneContainer.setLocation(getX() + FRAME_SIZE/2, FRAME_SIZE/2);
            
            contentPaneContainer.setBounds(FRAME_SIZE/2, FRAME_SIZE/2, getWidth() - FRAME_SIZE, getHeight() - FRAME_SIZE);

            // insert image
    		JImagePanel introPanel = new JImagePanel(new Dimension(500, 228));
    		try
    		{
    			introPanel.setImage(ImageIO.read(ThemeHelper.getGUIImageURL("GeoNamesTagger_intro.png")));
    			introPanel.setLocation(0, 20);
    			contentPaneContainer.add(introPanel);
    		}
    		catch (IOException e1) 
    		{
    			e1.printStackTrace();
    		}

    		// An IOException from any of the six image reads skips the rest of this block, so any
    		// button created after that read stays null.
    		try
    		{
        		donateButton = new ImageButton(
        				XDesignHelper.getBackgroundColor(),
        				ImageIO.read(ThemeHelper.getButtonImageURL("donate_yes_default.png")),
        				ImageIO.read(ThemeHelper.getButtonImageURL("donate_yes_pressed.png")),
        				ImageIO.read(ThemeHelper.getButtonImageURL("donate_yes_mouseOver.png")));
        		contentPaneContainer.add(donateButton);
        		donateButton.setActionCommand(donateButtonAC);
        		donateButton.addActionListener(this);
        		
        		closeButton = new ImageButton(
        				XDesignHelper.getBackgroundColor(),
        				ImageIO.read(ThemeHelper.getButtonImageURL("donate_no_default.png")),
        				ImageIO.read(ThemeHelper.getButtonImageURL("donate_no_pressed.png")),
        				ImageIO.read(ThemeHelper.getButtonImageURL("donate_no_mouseOver.png")));
        		contentPaneContainer.add(closeButton);
        		closeButton.setActionCommand(closeButtonAC);
        		closeButton.addActionListener(this);
        		
        		// Splits the free width into thirds. For example, width 520 with two 150 px
        		// buttons gives (520 - 300) / 3 = 73; donate is placed at 73 and close at 260 + 36
        		// = 296.
        		int buttonDistX = (this.getWidth() - donateButton.getWidth() - closeButton.getWidth()) / 3;
        		donateButton.setLocation(buttonDistX, 260);
        		closeButton.setLocation((this.getWidth()/2)+(buttonDistX/2), 260);
        	}
        	catch (IOException e)
        	{
        		e.printStackTrace();
        	}
    	}
    	
    	return contentPaneContainer;
    }

	/**
	 * Paints the dialog; on Mac OS X the window is drawn with rounded
	 * corners and a white border according to the arc parameter.
	 * 
	 * @param g
	 *            The Graphics object to work with
	 */
	public void paint(Graphics g)
	{
		super.paint(g);
		
        int width = getWidth();
        int height = getHeight();
        
        Graphics2D g2d = (Graphics2D) g;
        
        Composite oldComposite = g2d.getComposite();

        if(SystemUtils.isMacOSX())
        {
	        // clear all - otherwise, there is some garbage left for whatever reason...
	        g2d.setComposite(AlphaComposite.Clear);
	        g2d.fillRect(0, 0, getWidth(), getHeight());
	        g2d.setComposite(oldComposite);
        }
               
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        
        setForeground(new Color(0x959595));
        
        // only draw the round rect if we are on MacOS X... other OSs should keep their native window look
        if(SystemUtils.isMacOSX())
        {
            // The corner arc is arc + FRAME_SIZE = 40, slightly rounder than the 30 used for the
            // white border.
            g.fillRoundRect(0, 0, getWidth(), getHeight(), arc + FRAME_SIZE, arc + FRAME_SIZE);
        }

        // now, paint the container
        contentPaneContainer.paint(g2d);

		// The border is inset by bordersize + 2 = 5 px, and its size shrinks by 2 * bordersize +
		// FRAME_SIZE / 2 = 11 px in each direction.
		if(SystemUtils.isMacOSX())
		{
			((Graphics2D) g).setStroke(new BasicStroke(bordersize));
			g2d.setColor(Color.white);
			g2d.drawRoundRect(bordersize + 2, bordersize + 2, width - 2 * bordersize - FRAME_SIZE / 2, height - 2 * bordersize - FRAME_SIZE / 2, arc, arc);
		}
	}
	
    public void actionPerformed(ActionEvent ae)
    {
        // Matched by equals against the command strings assigned in createContentPane. Any other
        // command is ignored.
        if (closeButtonAC.equals(ae.getActionCommand()))
        {
           HandleCloseButton();
        }
        else if (donateButtonAC.equals(ae.getActionCommand()))
        {
           HandleDonateButton();
        }
    }
	/**
	 * Handles the "Close" button.
	 */
    public void HandleCloseButton()
    {
        // just close the window
        this.dispose();
    }

	/**
	 * Cleans up the window content after the window has been closed.
	 */
	private void handleInternalWindowDestroy()
	{
       	// Runs after the dialog is disposed and drops its child components.
       	removeAll();
	}

	/**
	 * Handles the "donate" button.
	 */
	public void HandleDonateButton()
	{
		// The browser is opened before the dialog closes. dispose() then triggers windowClosed and
		// the cleanup there.
		SystemFunctionsProvider.openBrowser("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_HOSTED_BUTTON_ID");

		// just close the window
		this.dispose();
	}
}

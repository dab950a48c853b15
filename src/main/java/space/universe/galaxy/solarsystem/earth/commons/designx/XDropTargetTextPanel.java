/*
 * Panel showing centered, non-editable gray text in an inner JTextPane that is also the
 * drag-and-drop target, with the panel as listener. init checks the listener and allowed action,
 * sizes panel and pane, adds the pane, sets its text and registers the DropTarget on it; setText
 * rewrites the pane's styled content. drop accepts only when the payload offers a file list and
 * one of the listener's flavours, then passes the files on; otherwise it rejects, and read errors
 * end the drop as failed.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import space.universe.galaxy.solarsystem.earth.commons.designx.helpers.CenteredEditorKit;
import space.universe.galaxy.solarsystem.earth.commons.ui.JFancyPanel;
import space.universe.galaxy.solarsystem.earth.commons.utils.dnd.PanelDropTargetListener;

public class XDropTargetTextPanel
        extends JFancyPanel
        implements DropTargetListener {

    private static final long serialVersionUID = -6242490210467984331L;
    protected DropTarget    dropTarget;
    PanelDropTargetListener listener   = null;
    int                     ops        = 0;
    /**
     * Null until init creates it, so setText, setBounds and setToolTipText skip their pane work
     * when called before then.
     */
    JTextPane               txt        = null;

    public XDropTargetTextPanel(int x, int y, int maxWidth, int maxHeight, String txt, PanelDropTargetListener listener, int dragOps, Color backgroundColor) {
        super(x, y, maxWidth, maxHeight, false);

        init(maxWidth, maxHeight, txt, listener, dragOps, backgroundColor);
    }

    public XDropTargetTextPanel(int x, int y, int maxWidth, int maxHeight, String txt, PanelDropTargetListener listener, int dragOps) {
        super(x, y, maxWidth, maxHeight, false);

        // Passes the value of the inherited backgroundColor field, so init assigns that field its
        // own current value.
        init(maxWidth, maxHeight, txt, listener, dragOps, this.backgroundColor);
    }    
    
    public void init(int maxWidth, int maxHeight, String txt, PanelDropTargetListener paramListener, int paramOps, Color backgroundColor) {
        // Stored first so the field and the text pane's background below agree.
        this.backgroundColor = backgroundColor;
        
        if ( null == paramListener )
            throw new IllegalArgumentException("listener == null");

        // Only these five constants pass; a combination such as ACTION_COPY | ACTION_LINK is
        // refused with IllegalArgumentException.
        if ( DnDConstants.ACTION_NONE == paramOps
                || DnDConstants.ACTION_COPY == paramOps
                || DnDConstants.ACTION_MOVE == paramOps
                || DnDConstants.ACTION_COPY_OR_MOVE == paramOps
                || DnDConstants.ACTION_LINK == paramOps
                ) {}
        else
            throw new IllegalArgumentException("Given Operations are invalid (" + paramOps + ")");

        ops = paramOps;
        listener = paramListener;
        
        this.setPreferredSize(new Dimension(maxWidth, maxHeight));
        
        this.txt = new JTextPane();
        // setEditorKit gives the pane a fresh document, so it has to come before setText below or
        // the text would be lost.
        this.txt.setEditorKit(new CenteredEditorKit());
        this.txt.setLocation(this.getX() + 10, this.getY() + 10);
        // Superclass max size less 10 pixels each way, e.g. 200 by 50 gives 190 by 40; setBounds
        // later resizes the pane to 95%.
        this.txt.setPreferredSize(new Dimension(this.getMaxWidth() - 10, this.getMaxHeight() - 10));
        this.txt.setBorder(null);
        this.txt.setEditable(false);
        // No highlighter and no dragging out, so selections are not drawn and the pane's text
        // cannot be dragged away.
        this.txt.setHighlighter(null);
        this.txt.setDragEnabled(false);
        this.txt.setBackground(backgroundColor);
        this.txt.setOpaque(true);

        this.add(this.txt);
        // Runs after this.txt is assigned; earlier, setText's null check would skip the text.
        this.setText(txt);

        // Constructing the target on the pane replaces any drop target the pane had, so drops
        // landing on the pane reach this panel's callbacks.
        dropTarget = new DropTarget(this.txt, DnDConstants.ACTION_LINK, this, true, null);
    }

    /**
     * Replaces the pane's content with centered 12-point gray Helvetica text, half a point of
     * space above and below and 1.5 points of side indent; text must be non-null since
     * text.length() is called on it.
     */
    public void setText(String text) {
        if ( null != this.txt )  {
            
                SimpleAttributeSet attribs = new SimpleAttributeSet();
                StyleConstants.setAlignment(attribs, StyleConstants.ALIGN_CENTER);
                StyleConstants.setSpaceAbove(attribs, 0.5f);
                StyleConstants.setSpaceBelow(attribs, 0.5f);
                StyleConstants.setLeftIndent(attribs, 1.5f);
                StyleConstants.setRightIndent(attribs, 1.5f);
                StyleConstants.setForeground(attribs, Color.gray);
                StyleConstants.setFontFamily(attribs, "Helvetica");
                StyleConstants.setFontSize(attribs, 12);

                try 
                {
                    // Cleared first so inserting at offset 0 leaves only the new text.
                    this.txt.setText("");
                    StyledDocument doc = this.txt.getStyledDocument();
                    doc.insertString(0, text, attribs);
                    // Replace mode applies the centering to every paragraph the text spans, e.g.
                    // each line of a two-line label.
                    doc.setParagraphAttributes(0, text.length(), attribs, true);
                } 
                catch (BadLocationException e) 
                {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void setBounds(int paramX, int paramY, int paramWidth, int paramHeight) {
        super.setBounds(paramX, paramY, paramWidth, paramHeight);
        this.setPreferredSize(new Dimension ( paramWidth, paramHeight ) );
        
        if ( null != this.txt ) {
            // The pane takes 95% of the superclass max size, truncated by the int cast, e.g. 200
            // by 50 gives 190 by 47.
            this.txt.setPreferredSize(new Dimension( (int) (this.getMaxWidth() * 0.95), (int) (this.getMaxHeight() * 0.95)));
        }
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.DropTargetDragEvent)
     */
    @Override
    public void dragEnter(DropTargetDragEvent dtde) 
    {
        // Accepting with the proposed action lets any drag continue; flavours are checked only in
        // drop.
        dtde.acceptDrag(dtde.getDropAction());
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragExit(java.awt.dnd.DropTargetEvent)
     */
    @Override
    public void dragExit(DropTargetEvent dte) 
    {
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.DropTargetDragEvent)
     */
    @Override
    public void dragOver(DropTargetDragEvent dtde) 
    {
        dtde.acceptDrag(dtde.getDropAction());
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dropActionChanged(java.awt.dnd.DropTargetDragEvent)
     */
    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) 
    {
        dtde.acceptDrag(dtde.getDropAction());
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#drop(java.awt.dnd.DropTargetDropEvent)
     */
    @Override
    public void drop(DropTargetDropEvent dtde) 
    {
        Transferable transferable = null;
        boolean accepted = false;

        try 
        {
            transferable = dtde.getTransferable();

            // The first flavour the listener names that the drop offers is read and passed on
            // whenever the drop offers a file list.
            for ( DataFlavor flavor : listener.getSupportetFlavours()) 
            {

                // A listener flavour alone is not enough, e.g. a plain-text drop without a file
                // list is rejected even if the listener names stringFlavor.
                if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor) && transferable.isDataFlavorSupported(flavor)) 
                {
                    // Accepted before reading, with the ops chosen in init rather than the user's
                    // proposed action.
                    dtde.acceptDrop(ops);
                    @SuppressWarnings("unchecked")
                    List<File> files = (List<File>) transferable.getTransferData(flavor);
                    listener.handleDrop(flavor, files);

                    // Reached only after handleDrop returns normally.
                    dtde.getDropTargetContext().dropComplete(true);
                    accepted = true;
                    break;
                }

            }
            if ( false == accepted ) 
            {
                System.err.println("DataFlavor not supported, rejected");
                dtde.rejectDrop();
            }

        } 
        catch (IOException e) 
        {
            // Either failure completes the drop as failed, and the listener is not called for that flavour.
            System.err.println("IOException");
            e.printStackTrace();
            dtde.dropComplete(false);
        }
        catch (UnsupportedFlavorException e) 
        {
            System.err.println("UnsupportedFlavorException");
            e.printStackTrace();
            dtde.dropComplete(false);
        }
    }
    
    /**
     * The parameter shadows the field, hence this.txt for the pane; the tooltip is copied there so
     * hovering over the pane shows it too.
     */
    @Override
    public void setToolTipText(String txt) {
        super.setToolTipText(txt);
        if ( null != this.txt ) {
            this.txt.setToolTipText(txt);
        }
    }
}

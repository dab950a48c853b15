/*
 * Image panel that is also its own drag-and-drop listener: init checks a listener and an allowed
 * action, then registers a DropTarget on the panel. The drag callbacks accept whatever action the
 * user proposes; drop tries the listener's flavours in order, reads the first one the drop offers
 * as a file list, hands it to the listener and completes the drop, or rejects it when none match.
 * Read and flavour errors are printed and end the drop as failed.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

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

import space.universe.galaxy.solarsystem.earth.commons.ui.JImagePanel;
import space.universe.galaxy.solarsystem.earth.commons.utils.dnd.PanelDropTargetListener;

public class XDropTargetImagePanel 
    extends JImagePanel 
    implements DropTargetListener {
 
    private static final long serialVersionUID = -6242490210467984331L;
    protected DropTarget         dropTarget;
    /**
     * Set by init; drop asks it for the flavours to try and passes it the dropped files.
     */
    PanelDropTargetListener      listener      = null;
    /**
     * Action handed to acceptDrop; always one of the five DnDConstants values init admits.
     */
    int                                   ops           = 0;
    
    public XDropTargetImagePanel ( int maxWidth, int maxHeight, PanelDropTargetListener paramListener, int paramOps ) {
        super(new Dimension(maxWidth, maxHeight));
        init(0, 0, maxWidth, maxHeight, paramListener, paramOps);
    }
    
    public XDropTargetImagePanel ( int x, int y, int maxWidth, int maxHeight, PanelDropTargetListener paramListener, int paramOps  ) {
        super(new Dimension(maxWidth, maxHeight));
        
        init(x, y, maxWidth,  maxHeight, paramListener, paramOps);
    }
    
    public void init ( int x, int y, int maxWidth, int maxHeight, PanelDropTargetListener paramListener, int paramOps ) {
        setBackground(XDesignHelper.getBackgroundColor());
        
        if ( null == paramListener )
            throw new IllegalArgumentException("listener == null");

        // Only these five constants pass; a combination such as ACTION_COPY | ACTION_LINK matches
        // none of them and is refused with IllegalArgumentException.
        if ( DnDConstants.ACTION_NONE == paramOps
                || DnDConstants.ACTION_COPY == paramOps
                || DnDConstants.ACTION_MOVE == paramOps
                || DnDConstants.ACTION_COPY_OR_MOVE == paramOps
                || DnDConstants.ACTION_LINK == paramOps
                ) {}
        else 
            throw new IllegalArgumentException("Given Operations are invalid (" + paramOps + ")");
        
        // Assigned only after both checks pass, so a failing call changes neither field.
        ops = paramOps;
        listener = paramListener;
        
        // Default actions are ACTION_LINK, the target is active at once and a null FlavorMap means
        // the system default; constructing it registers this panel's callbacks for drops on the
        // panel.
        dropTarget = new DropTarget(this, DnDConstants.ACTION_LINK, this, true, null);
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.DropTargetDragEvent)
     */
    @Override
    public void dragEnter (DropTargetDragEvent dtde) {
        // Accepting with the proposed action lets any drag continue; flavours are checked only in
        // drop.
        dtde.acceptDrag(dtde.getDropAction());
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragExit(java.awt.dnd.DropTargetEvent)
     */
    @Override
    public void dragExit (DropTargetEvent dte) {
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.DropTargetDragEvent)
     */
    @Override
    public void dragOver (DropTargetDragEvent dtde) {
        // Same acceptance as dragEnter, repeated while the pointer moves over the panel.
        dtde.acceptDrag(dtde.getDropAction());
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dropActionChanged(java.awt.dnd.DropTargetDragEvent)
     */
    @Override
    public void dropActionChanged (DropTargetDragEvent dtde) {
        // Re-accepts when the user switches the action during the drag, such as with a modifier
        // key.
        dtde.acceptDrag(dtde.getDropAction());
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#drop(java.awt.dnd.DropTargetDropEvent)
     */
    @Override
    public void drop (DropTargetDropEvent dtde) {
        Transferable    transferable    = null; 
        boolean         accepted        = false;
        
        try {
            transferable = dtde.getTransferable();

            // The first flavour the listener names that the drop offers is read and passed on.
            for ( DataFlavor flavor : listener.getSupportetFlavours()) {
            
                if ( transferable.isDataFlavorSupported(flavor)
                        ) {
                        // Accepted before the data is read, with the ops chosen in init rather
                        // than the user's proposed action.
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
            // Reached when the drop offers none of the listener's flavours, including when the
            // listener names none.
            if ( false == accepted ) {
                System.err.println("DataFlavor not supported, rejected");
                dtde.rejectDrop();
            }

        } catch (IOException e) {
            // Either failure completes the drop as failed, and the listener is not called for that flavour.
            System.err.println("IOException");
            e.printStackTrace();
            dtde.dropComplete(false);
        } catch (UnsupportedFlavorException e) {
            System.err.println("UnsupportedFlavorException");
            e.printStackTrace();
            dtde.dropComplete(false);
        }
    }
}

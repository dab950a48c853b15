package space.universe.galaxy.solarsystem.earth.commons.utils.dnd;

import java.awt.datatransfer.DataFlavor;
import java.util.Set;

/**
 * Interface PanelDropTargetListener
 * 
 */
public interface PanelDropTargetListener {

   /**
    * Triggers a drop action.
    *
    * @param flavor the data flavor type receiving this drop
    * @param payload the data to be dropped
    */
   public void handleDrop(DataFlavor flavor, Object payload);


   /**
    * Gets the data flavors this drop target accepts.
    *
    * @return a set with all the accepted flavors
    */
   public Set<DataFlavor> getSupportetFlavours();
}

package space.universe.galaxy.solarsystem.earth.commons.utils.system;

/**
 * Unchecked, since it extends IllegalArgumentException, so the OS assertions need no throws clause
 * at call sites.
 */
public class WrongSystemTypeException extends IllegalArgumentException {

    //
    // /// M E M B E R S //////////////////////////////////////////////////////////////////////////
    //

    private static final long serialVersionUID = 8164685254514663075L;

    //
    // /// C O N S T R U C T O R S ////////////////////////////////////////////////////////////////
    //

    public WrongSystemTypeException(){
        super();
    }

    public WrongSystemTypeException(String msg, Throwable err){
        super(msg, err);
    }

    public WrongSystemTypeException(String msg){
        super(msg);
    }

    public WrongSystemTypeException(Throwable err){
        super(err);
    }

}

/*
 * Reports a validation state for a source object. The state is set at construction and never
 * changes afterwards. The nested enum offers three states.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.events;

import java.util.EventObject;

public class ValidationEvent extends EventObject
{
	private static final long serialVersionUID = -7901812445119494467L;
	
	private ValidationEventType type;
	
	public ValidationEvent(Object source, ValidationEventType evtType)
	{
		super(source);
		this.type = evtType;
	}
	
	public String getName()
	{
		return "ValidationEvent";
	}
	
	public ValidationEventType getEventType()
	{
		return this.type;
	}
	
	public enum ValidationEventType
	{
		NEUTRAL, // neither valid nor invalid
		VALID,
		INVALID
	}
}

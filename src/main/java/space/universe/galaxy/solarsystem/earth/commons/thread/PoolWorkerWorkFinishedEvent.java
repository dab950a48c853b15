/*
 * Event object carrying a job's input data and its result next to the event source. Both values
 * are fixed at construction and exposed read-only.
 */
package space.universe.galaxy.solarsystem.earth.commons.thread;

import java.util.EventObject;

public class PoolWorkerWorkFinishedEvent extends EventObject {

	private static final long serialVersionUID = -3619806377575341253L;

	final private Object data;
	final private Object result;

	public PoolWorkerWorkFinishedEvent(Object source, Object data, Object result) {
		super(source);
		this.data = data;
		this.result = result;
	}

	public Object getData() {
		return this.data;
	}

	public Object getResult() {
		return this.result;
	}
}

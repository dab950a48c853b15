package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.util.LinkedList;

/**
 * A simple synchronized FIFO queue, shared between a producer and worker threads.
 */
public class Queue<T> {

  private final LinkedList<T> items = new LinkedList<T>();

  public synchronized void enqueue(T item) {
    this.items.addLast(item);
  }

  /**
   * @return the oldest element, or null when the queue is empty
   */
  public synchronized T dequeue() {
    return this.items.isEmpty() ? null : this.items.removeFirst();
  }

  public synchronized boolean isEmpty() {
    return this.items.isEmpty();
  }

  public synchronized int size() {
    return this.items.size();
  }
}

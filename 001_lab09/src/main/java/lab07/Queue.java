package lab07;

import java.util.ArrayDeque;

/**
 * First-in, first-out queue of objects: remove() returns the oldest one. The work is handed to
 * java.util.ArrayDeque.
 */
public class Queue
{
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    
    public void add( Object item )
    {
        items.add( item );
    }
    
    public Object remove()
    {
        return items.remove();
    }
    
    public boolean isEmpty()
    {
        return items.isEmpty();
    }
}

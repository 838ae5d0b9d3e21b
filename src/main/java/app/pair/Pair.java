package app.pair;

/**
 * Holds two elements as mutable public fields, and either field may be null.
 */
public class Pair {
    public Element first,second;
    
    public Pair(Element first, Element second) {
        this.first = first;
        this.second = second;
    }
}

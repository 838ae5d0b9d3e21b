/*
 * Holds two mutable values of one type as public fields.
 */
package app.pair;

public class Pair<Element> {
    public Element first,second;
    
    public Pair(Element first, Element second) {
        this.first = first;
        this.second = second;
    }
}

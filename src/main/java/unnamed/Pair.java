/*
 * Holds two objects and compares, hashes and prints them as a unit. equals, matches and isEqualTo
 * share one null-safe rule, and hashCode, hashPair, hashKey and hashOf all compute the same hash.
 * describe, asText, formatPair, toString and toText all yield "first, second", so each alias can
 * stand in for another.
 */
package unnamed;

public class Pair {
    @Override
    public boolean equals(Object other) {
        if(other == null)
            return false;
        else if(!(other instanceof Pair))
            return false;
        else {
            Pair pair = (Pair)other;
            if(this.first == null) {
                if(pair.first != null)
                    return false;
            } else if(!this.first.equals(pair.first))
                return false;

            if(this.second == null) {
                if(pair.second != null)
                    return false;
            } else if(!this.second.equals(pair.second))
                return false;

            return true;
        }
    }

    public String describe() {
        return this.first + ", " + this.second;
    }

    public boolean matches(Object other) {
        if(other == null)
            return false;
        else if(!(other instanceof Pair))
            return false;
        else {
            Pair pair = (Pair)other;
            if(this.first == null) {
                if(pair.first != null)
                    return false;
            } else if(!this.first.equals(pair.first))
                return false;

            if(this.second == null) {
                if(pair.second != null)
                    return false;
            } else if(!this.second.equals(pair.second))
                return false;

            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        if(this.first != null)
            hash += this.first.hashCode();

        if(this.second != null)
            hash += 31 * this.second.hashCode();

        return hash;
    }

    public boolean isEqualTo(Object other) {
        if(other == null)
            return false;
        else if(!(other instanceof Pair))
            return false;
        else {
            Pair pair = (Pair)other;
            if(this.first == null) {
                if(pair.first != null)
                    return false;
            } else if(!this.first.equals(pair.first))
                return false;

            if(this.second == null) {
                if(pair.second != null)
                    return false;
            } else if(!this.second.equals(pair.second))
                return false;

            return true;
        }
    }

    public int hashPair() {
        int hash = 0;
        if(this.first != null)
            hash += this.first.hashCode();

        if(this.second != null)
            hash += 31 * this.second.hashCode();

        return hash;
    }

    public int hashKey() {
        int hash = 0;
        if(this.first != null)
            hash += this.first.hashCode();

        if(this.second != null)
            hash += 31 * this.second.hashCode();

        return hash;
    }

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public int hashOf() {
        int hash = 0;
        if(this.first != null)
            hash += this.first.hashCode();

        if(this.second != null)
            hash += 31 * this.second.hashCode();

        return hash;
    }

    public String asText() {
        return this.first + ", " + this.second;
    }

    public String formatPair() {
        return this.first + ", " + this.second;
    }

    @Override
    public String toString() {
        return this.first + ", " + this.second;
    }

    public String toText() {
        return this.first + ", " + this.second;
    }

    /**
     * Both fields are public and may be null. Every method reads them live, so changing one
     * changes the hash, and a pair stored as a hash key must not be modified.
     */
    public Object first;
    public Object second;
}

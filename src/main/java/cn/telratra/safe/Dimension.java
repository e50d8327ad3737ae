/*
 * An immutable width and height pair with value equality.
 */
package cn.telratra.safe;

/**
 * Width and height pair.
 *
 */
public class Dimension {
    public final int width;
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to a plain
        // Dimension with the same sizes.
        if (o == null || getClass() != o.getClass()) return false;

        Dimension dimension = (Dimension) o;

        if (width != dimension.width) return false;
        if (height != dimension.height) return false;

        return true;
    }

    @Override public int hashCode() {
        int result = width;
        // Gives equal pairs equal hashes. For example, (2, 3) gives 31 × 2 + 3 = 65.
        result = 31 * result + height;
        return result;
    }

    @Override
    public String toString() {
        return "Dimension{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}

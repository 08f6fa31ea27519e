/*
 * Holds a string, and on execute stores its UTF-8 bytes in the BinaryPayload fields with type code
 * 1.
 */
package unnamed;

public final class Utf8Source extends BinaryPayload {
    public final String text;

    public Utf8Source(String s) {
        text = s;
    }

    @Override
    public void execute() throws Exception {
        this.typeCode = 1;
        this.data = this.text.getBytes("UTF-8");
        // The byte length is cast to a byte, so 300 bytes give 44.
        this.flags = (byte) this.data.length;
    }

}

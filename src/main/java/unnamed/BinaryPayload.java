/*
 * Byte payload with flag and type codes; subclasses implement execute().
 */
package unnamed;

public abstract class BinaryPayload {
    public byte[] data;
    public byte flags;
    public byte typeCode;

    public abstract void execute() throws Exception;
}

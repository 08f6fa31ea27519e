/*
 * Executing sets type code 2, an empty data array and zero flags.
 */
package unnamed;

public final class IdleState extends BinaryPayload {
    @Override
    public void execute() throws Exception {
        typeCode = 2;
        data = new byte[0];
        flags = 0;
    }
}

public class DumpNbt {
    public static void main(String[] args) throws Exception {
    }
}

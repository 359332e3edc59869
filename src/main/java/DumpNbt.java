/**
 * Prints to standard output the result of reading the file whose path is the first command-line
 * argument.
 */
public class DumpNbt {
    public static void main(String[] args) throws Exception {
        // With no argument, only the usage line is printed.
        if (args.length == 0) {
            System.out.println("Usage: DumpNbt <file.dat>  (prints a gzip'd NBT file, such as a world's level.dat)");
            return;
        }
        // Arguments after the first are ignored.
        System.out.println(net.minecraft.class_2507.method_30613(java.nio.file.Path.of(args[0]), net.minecraft.class_2505.method_53898()));
    }
}

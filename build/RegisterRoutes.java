import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;

/**
 * Build step (run by Maven at process-classes): what ARouter's Gradle plugin (arouter-register) does.
 *   java -cp asm.jar build/RegisterRoutes.java target/classes
 * ARouter finds its route tables by scanning the APK's dex files, which a JVM run doesn't have. This
 * rewrites LogisticsCenter.loadRouterMap() in the classes directory to call register(name) for every
 * com.alibaba.android.arouter.routes.ARouter$$Root$$*, ARouter$$Providers$$* and
 * ARouter$$Interceptors$$* class there, so that init() takes the tables from the calls and skips the
 * scan. Calls of an earlier run are dropped first, so running it again gives the same class.
 */
public class RegisterRoutes {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    static final String ROUTES = "com/alibaba/android/arouter/routes/";

    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[0]);
        Path center = classes.resolve(CENTER + ".class");
        List<String> names = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(classes.resolve(ROUTES))) {
            for (Path p : dir) {
                String n = p.getFileName().toString();
                if (!n.endsWith(".class")) continue;
                n = n.substring(0, n.length() - ".class".length());
                for (String prefix : new String[] {"ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$"}) {
                    if (n.startsWith(prefix) && n.indexOf('$', prefix.length()) < 0) names.add((ROUTES + n).replace('/', '.'));
                }
            }
        }
        Collections.sort(names);
        ClassReader r = new ClassReader(Files.readAllBytes(center));
        ClassWriter w = new ClassWriter(r, ClassWriter.COMPUTE_MAXS);
        r.accept(new ClassVisitor(Opcodes.ASM9, w) {
            @Override public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap") || !desc.equals("()V")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    String pending; // an ldc of a table name, dropped if register(String) follows

                    void flush() {
                        if (pending != null) super.visitLdcInsn(pending);
                        pending = null;
                    }
                    @Override public void visitLdcInsn(Object value) {
                        flush();
                        if (value instanceof String && ((String) value).startsWith("com.alibaba.android.arouter.routes.")) pending = (String) value;
                        else super.visitLdcInsn(value);
                    }
                    @Override public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                        if (pending != null && op == Opcodes.INVOKESTATIC && owner.equals(CENTER) && n.equals("register")) {
                            pending = null;
                            return;
                        }
                        flush();
                        super.visitMethodInsn(op, owner, n, d, itf);
                    }
                    @Override public void visitInsn(int op) {
                        flush();
                        if (op == Opcodes.RETURN) {
                            for (String c : names) {
                                super.visitLdcInsn(c);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(op);
                    }
                    @Override public void visitFieldInsn(int op, String owner, String n, String d) { flush(); super.visitFieldInsn(op, owner, n, d); }
                    @Override public void visitVarInsn(int op, int var) { flush(); super.visitVarInsn(op, var); }
                    @Override public void visitTypeInsn(int op, String type) { flush(); super.visitTypeInsn(op, type); }
                    @Override public void visitIntInsn(int op, int operand) { flush(); super.visitIntInsn(op, operand); }
                    @Override public void visitJumpInsn(int op, Label label) { flush(); super.visitJumpInsn(op, label); }
                    @Override public void visitLabel(Label label) { flush(); super.visitLabel(label); }
                };
            }
        }, 0);
        Files.write(center, w.toByteArray());
        System.out.println("RegisterRoutes: LogisticsCenter.loadRouterMap registers " + names.size() + " tables");
    }
}

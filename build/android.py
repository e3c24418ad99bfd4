#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that Maven copied to target/aar (target/aar-test): its classes.jar and
   libs/*.jar go into target/classes (target/test-classes), its res folder is kept for aapt.
2. Runs Debian's aapt over src/main/res and the AARs' res folders: R.java for the app's
   package, target/aapt/resources.ap_ for Robolectric.
3. Writes an R class for each AAR's package, with the symbols of its R.txt.
"""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"




def unpack(kind, classes):
    """Unpacks every AAR of target/<kind> that target/aar lacks; returns their folders."""
    folders = []
    for aar in sorted(glob.glob(os.path.join(T, kind, "*.aar"))):
        if kind != "aar" and os.path.exists(os.path.join(T, "aar", os.path.basename(aar))):
            continue
        folder = os.path.join(T, "aar-x", os.path.basename(aar)[:-4])
        folders.append(folder)
        if os.path.exists(os.path.join(folder, ".done")):
            continue
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith("/") or n.endswith("MANIFEST.MF") or n.endswith("module-info.class"):
                            continue
                        z.extract(n, classes)
        fix_res(os.path.join(folder, "res"))
        open(os.path.join(folder, ".done"), "w").close()
    return folders


def fix_res(res):
    """Rewrites the three forms that aapt (v1) rejects."""
    for path in glob.glob(os.path.join(res, "**/*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = orig = f.read()
        if "/values" in path:
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        if text != orig:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def aapt(folders):
    gen, out = os.path.join(T, "generated-sources/r"), os.path.join(T, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(out, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for folder in folders:
        if os.path.isdir(os.path.join(folder, "res")):
            cmd += ["-S", os.path.join(folder, "res")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out, "resources.ap_"), "--output-text-symbols", out]
    subprocess.run(cmd, check=True)
    return gen, os.path.join(out, "R.txt")


def library_r(folders, gen, app_symbols):
    values = {}
    with open(app_symbols) as f:
        for line in f:
            kind, typ, name, value = line.rstrip("\n").split(" ", 3)
            values[(typ, name)] = (kind, value)
    for folder in folders:
        rtxt, manifest = os.path.join(folder, "R.txt"), os.path.join(folder, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if package == "com.devcraft.aiphotoeditor":
            continue
        types = {}
        with open(rtxt) as f:
            for line in f:
                parts = line.split(" ", 3)
                if len(parts) == 4 and (parts[1], parts[2]) in values:
                    kind, value = values[(parts[1], parts[2])]
                    types.setdefault(parts[1], []).append(
                        "    public static %s %s = %s;" % (kind, parts[2], value.replace("{", "new int[]{").strip()))
        body = "".join("  public static final class %s {\n%s\n  }\n" % (t, "\n".join(ls)) for t, ls in sorted(types.items()))
        path = os.path.join(gen, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    folders = unpack("aar", os.path.join(T, "classes"))
    folders += unpack("aar-test", os.path.join(T, "test-classes"))
    gen, symbols = aapt(folders)
    library_r(folders, gen, symbols)


if __name__ == "__main__":
    main()

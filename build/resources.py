#!/usr/bin/env python3
"""Build step run by Maven (see pom.xml and ../shared/BUILD.md).

  resources.py main                     unpacks the AARs onto the class path, compiles the resources with
                                        Debian's aapt and writes the R classes (app, res and each library's).
  resources.py test                     unpacks the test-scope AARs into target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for name in jars:
            with z.open(name) as f, zipfile.ZipFile(f) as jar:
                for entry in jar.namelist():
                    if not entry.startswith("META-INF/") or entry.endswith(".kotlin_module"):
                        jar.extract(entry, into)


def sanitize(res):
    """aapt 1 cannot read some of what aapt2-era AARs hold (BUILD.md step 2)."""
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for d in os.listdir(res):
        for name in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, name)
            if not name.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            if d.startswith("values"):
                new = re.sub(r"<id name=", "<item type=\"id\" name=", new)
                new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
                new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                             r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            elif d.startswith("layout"):
                new = new.replace('="@id/', '="@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, symbols, out):
    classes = {}
    for kind, name in names:
        if (kind, name) in symbols:
            classes.setdefault(kind, []).append((name, symbols[(kind, name)]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(classes):
        lines.append("  public static final class %s {" % kind)
        for name, (jtype, value) in classes[kind]:
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def main():
    classes, unpacked = os.path.join(T, "classes"), os.path.join(T, "aar")
    os.makedirs(classes, exist_ok=True)
    libraries = []
    for aar in sorted(os.listdir(os.path.join(T, "aars"))):
        name, folder = aar[:-4], os.path.join(unpacked, aar[:-4])
        if not os.path.isdir(folder):
            with zipfile.ZipFile(os.path.join(T, "aars", aar)) as z:
                z.extractall(folder, [n for n in z.namelist() if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml")])
            if os.path.isdir(os.path.join(folder, "res")):
                sanitize(os.path.join(folder, "res"))
        stamp = os.path.join(classes, ".aar-" + name)
        if not os.path.exists(stamp):
            unpack_classes(os.path.join(T, "aars", aar), classes)
            open(stamp, "w").close()
        libraries.append(folder)

    gen, symbols_dir = os.path.join(T, "generated-sources/r"), os.path.join(T, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", "21", "--target-sdk-version", "34",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for lib in libraries:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-J", gen, "--custom-package", "app", "--extra-packages", "res",
            "--output-text-symbols", symbols_dir, "-F", os.path.join(symbols_dir, "resources.ap_")]
    subprocess.run(cmd, check=True)

    symbols, packages = read_symbols(os.path.join(symbols_dir, "R.txt")), {}
    for lib in libraries:
        rtxt, manifest = os.path.join(lib, "R.txt"), os.path.join(lib, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
            package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            packages.setdefault(package, {}).update(dict.fromkeys(read_symbols(rtxt)))
    for package, names in packages.items():
        write_r(package, names, symbols, gen)


def test():
    out = os.path.join(T, "test-classes")
    os.makedirs(out, exist_ok=True)
    folder = os.path.join(T, "test-aars")
    for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        unpack_classes(os.path.join(folder, aar), out)


if __name__ == "__main__":
    main() if sys.argv[1] == "main" else test()

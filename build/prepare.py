#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Maven resolves AAR dependencies but puts none of them on a class path, and
has no Android resource step. This script:
  1. unzips each AAR of target/aar-list.txt (written by dependency:list):
     its classes.jar and libs/*.jar into target/classes (target/test-classes
     for test-scope AARs), its res/ and manifest into target/aar/<name>/;
  2. runs Debian's aapt over src/main/res and every AAR's res, which writes
     me.jalvelix.android.R and the R classes of the AAR packages, and the
     resource table target/resources.ap_ that Robolectric reads;
  3. lays the sources that are built into target/build-src (links to
     src/main/java and stubs/src/main/java, less the compiler's <excludes>
     of pom.xml, plus the R classes), for the Kotlin and Java compilers;
  4. writes com/android/tools/test_config.properties for Robolectric and
     target/cp.txt (the compile class path, one line).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SOURCE_ROOTS = [os.path.join(ROOT, "src/main/java"), os.path.join(ROOT, "stubs/src/main/java")]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "me.jalvelix.android"


def dependencies():
    deps = []
    for line in open(os.path.join(T, "aar-list.txt")):
        parts = line.strip().split(":")
        scopes = [i for i, p in enumerate(parts) if i > 2 and p in ("compile", "provided", "runtime", "test", "system")]
        if len(parts) >= 6 and scopes and parts[2] in ("aar", "jar"):
            at = scopes[0]
            deps.append((parts[1], parts[2], parts[at - 1], parts[at], ":".join(parts[at + 1:]).split(" ")[0]))
    return deps


def unzip_aars(deps):
    res_dirs, packages = [], []
    for artifact, kind, version, scope, path in deps:
        if kind != "aar":
            continue
        out = os.path.join(T, "aar", "%s-%s" % (artifact, version))
        classes = os.path.join(T, "test-classes" if scope == "test" else "classes")
        os.makedirs(classes, exist_ok=True)
        with zipfile.ZipFile(path) as aar:
            aar.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        res = os.path.join(out, "res")
        if scope != "test" and os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    r_out = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = [p for p in packages if p != APP_PACKAGE]
    if extra:
        cmd += ["--extra-packages", ":".join(sorted(set(extra)))]
    cmd += ["--custom-package", APP_PACKAGE, "-J", r_out, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    return r_out


def excludes():
    pom = open(os.path.join(ROOT, "pom.xml"), encoding="utf-8").read()
    block = re.search(r"<excludes>(.*?)</excludes>", pom, re.S)
    return re.findall(r"<exclude>\s*([^<\s]+)\s*</exclude>", block.group(1)) if block else []


def ant_regex(pattern):
    out, i = "", 0
    while i < len(pattern):
        if pattern.startswith("**/", i):
            out, i = out + "(?:.*/)?", i + 3
        elif pattern.startswith("**", i):
            out, i = out + ".*", i + 2
        elif pattern[i] == "*":
            out, i = out + "[^/]*", i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return re.compile(out + "$")


def lay_sources(r_out):
    dest = os.path.join(T, "build-src")
    shutil.rmtree(dest, ignore_errors=True)
    skip = [ant_regex(p) for p in excludes()]
    for root in SOURCE_ROOTS + [r_out]:
        for folder, _, files in os.walk(root):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                src = os.path.join(folder, name)
                rel = os.path.relpath(src, root)
                if root != r_out and any(p.match(rel) for p in skip):
                    continue
                target = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(src, target)


def write_configs(deps):
    tools = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
    jars = [p for a, k, v, s, p in deps if k == "jar" and s != "test"]
    with open(os.path.join(T, "cp.txt"), "w") as f:
        f.write(":".join([os.path.join(T, "classes")] + jars) + "\n")


def main():
    deps = dependencies()
    res_dirs, packages = unzip_aars(deps)
    r_out = run_aapt(res_dirs, packages)
    lay_sources(r_out)
    write_configs(deps)


if __name__ == "__main__":
    sys.exit(main())

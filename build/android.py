#!/usr/bin/env python3
"""Android part of the Maven build (generate-sources phase).

Arguments: <main AAR class path> <test AAR class path> <framework-res.apk>
- unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes);
- compiles the AARs' and the app's res with Debian's aapt2 and links them into target/resources.ap_,
  with every resource id pinned to the given R.java (the build fails where one differs);
- writes an R class per library package into target/generated-sources/r;
- writes Robolectric's com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
APP_PACKAGE = 'com.ixrenor.instagram.saver'
GIVEN_R = os.path.join(BASE, 'src/main/java/com/ixrenor/instagram/saver/R.java')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
GIVEN_R_PACKAGES = {APP_PACKAGE, 'com.tonyodev.fetch2'}


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd), result.stdout, result.stderr))


def unpack(aar, classes_dir):
    """Extracts the AAR's jars into classes_dir; returns its folder with res, R.txt and manifest."""
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(TARGET, 'aars', name)
    with zipfile.ZipFile(aar) as archive:
        entries = archive.namelist()
        if not os.path.isdir(folder):
            archive.extractall(folder, [e for e in entries if e.startswith('res/') or e in ('R.txt', 'AndroidManifest.xml')])
        for entry in entries:
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar_path = os.path.join(folder, entry.replace('/', '_'))
                with open(jar_path, 'wb') as jar_file:
                    jar_file.write(archive.read(entry))
                with zipfile.ZipFile(jar_path) as jar:
                    jar.extractall(classes_dir, [e for e in jar.namelist() if not e.startswith('META-INF/')])
    return folder


def compile_res(res_dir, out_zip, always=False):
    if not os.path.isdir(res_dir) or not os.listdir(res_dir):
        return None
    if always or not os.path.exists(out_zip):
        run('aapt2', 'compile', '--dir', res_dir, '-o', out_zip)
    return out_zip


def read_symbols(r_txt):
    """R.txt lines: (type, name) -> (kind, value)."""
    symbols = {}
    with open(r_txt) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def given_ids():
    """(type, field) -> id of every non-styleable field of the given R.java."""
    ids, kind = {}, None
    with open(GIVEN_R) as f:
        for line in f:
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+);', line)
            if m and kind != 'styleable':
                ids[(kind, m.group(1))] = int(m.group(2), 16)
    return ids


def link(framework, zips, out, extra):
    # Debian's aapt2 predates <queries>; its manifest check only warns about elements it doesn't know.
    cmd = ['aapt2', 'link', '-I', framework, '--manifest', MANIFEST, '--auto-add-overlay',
           '--warn-manifest-validation', '-o', out]
    for z in zips:
        cmd += ['-R', z]
    run(*(cmd + extra))


def write_library_r(package, keys, final):
    by_type = {}
    for kind, name in sorted(keys):
        if (kind, name) in final:
            by_type.setdefault(kind, []).append((name, final[(kind, name)]))
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_type):
        lines.append('  public static final class %s {' % kind)
        for name, (java_type, value) in by_type[kind]:
            if java_type == 'int[]':
                value = 'new int[] ' + value
            lines.append('    public static final %s %s = %s;' % (java_type, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(TARGET, 'generated-sources/r', package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    main_aars = [a for a in sys.argv[1].split(os.pathsep) if a]
    test_aars = [a for a in sys.argv[2].split(os.pathsep) if a and a not in main_aars]
    framework = sys.argv[3]
    os.makedirs(os.path.join(TARGET, 'tmp'), exist_ok=True)

    res_dir = os.path.join(TARGET, 'res')
    os.makedirs(res_dir, exist_ok=True)
    libraries, zips = [], []
    for aar in main_aars:
        folder = unpack(aar, os.path.join(TARGET, 'classes'))
        libraries.append(folder)
        z = compile_res(os.path.join(folder, 'res'), os.path.join(folder, 'res.zip'))
        if z:
            zips.append(z)
    for aar in test_aars:
        unpack(aar, os.path.join(TARGET, 'test-classes'))
    app_zip = compile_res(os.path.join(BASE, 'src/main/res'), os.path.join(res_dir, 'app.zip'), always=True)
    if app_zip:
        zips.append(app_zip)

    # First link: the real names (R fields lose the dots of style names).
    emitted = os.path.join(res_dir, 'emitted-ids.txt')
    link(framework, zips, os.path.join(res_dir, 'first.ap_'), ['--emit-ids', emitted])
    real_names = {}
    with open(emitted) as f:
        for line in f:
            m = re.match(r'[\w.]+:(\w+)/(\S+) = ', line)
            if m:
                real_names[(m.group(1), m.group(2).replace('.', '_'))] = m.group(2)
    ids = given_ids()
    stable = os.path.join(res_dir, 'stable-ids.txt')
    with open(stable, 'w') as f:
        for (kind, field), value in sorted(ids.items(), key=lambda item: item[1]):
            f.write('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, kind, real_names.get((kind, field), field), value))

    # Second link with the pinned ids.
    r_txt = os.path.join(res_dir, 'R.txt')
    link(framework, zips, os.path.join(TARGET, 'resources.ap_'), ['--stable-ids', stable, '--output-text-symbols', r_txt])
    final = read_symbols(r_txt)
    wrong = ['%s.%s: given 0x%08x, linked %s' % (k, n, v, final[(k, n)][1])
             for (k, n), v in ids.items() if (k, n) in final and int(final[(k, n)][1], 16) != v]
    if wrong:
        sys.exit('resource ids differ from the given R.java:\n' + '\n'.join(wrong))

    shutil.rmtree(os.path.join(TARGET, 'generated-sources/r'), ignore_errors=True)
    packages = {}
    for folder in libraries:
        manifest, symbols = os.path.join(folder, 'AndroidManifest.xml'), os.path.join(folder, 'R.txt')
        if not os.path.exists(manifest) or not os.path.exists(symbols):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package not in GIVEN_R_PACKAGES:
            packages.setdefault(package, set()).update(read_symbols(symbols).keys())
    for package, keys in packages.items():
        write_library_r(package, keys, final)

    config = os.path.join(TARGET, 'generated-test-resources/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))


if __name__ == '__main__':
    main()

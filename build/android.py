#!/usr/bin/env python3
"""The Android steps that plain Maven lacks, run in generate-sources:
unpack the AARs (classes onto the class path, res/ for aapt), make their aapt2-era resources readable
for Debian's aapt v1 (API 29 framework), link the app's resources into target/resources.ap_, write R
for the app and each library package, the Robolectric test config, and build the native code with gcc."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'geeks.appz.spleeter'
API = 29


def unzip(aar, dest, classes_dir):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if (not n.startswith('META-INF/') or n.endswith('.kotlin_module')) and not n.endswith('/'):
                        z.extract(n, classes_dir)


def manifest_package(folder):
    text = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    return re.search(r'package="([^"]+)"', text).group(1)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def level_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


STRIPPED = set()  # (styleable, attr) pairs whose android: attr is newer than the framework


def fix_values(text, attrs, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)

    def styleable(m):
        name = re.search(r'name="(\w+)"', m.group(0)).group(1)

        def attr(a):
            if a.group(1) in attrs:
                return '<attr name="android:%s"/>' % a.group(1)
            STRIPPED.add((name, a.group(1)))
            return ''
        return re.sub(r'<attr\b[^>]*name="android:(\w+)"[^>]*/>', attr, m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>|<item name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if (m.group(1) or m.group(2)) in attrs else '', text, flags=re.S)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    return text


def fix_xml(text, attrs, macros):
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s(?:android):(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    return text


def prepare_res(src, dest, attrs, macros):
    for folder in os.listdir(src):
        if level_of(folder) > API:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            out = os.path.join(dest, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = fix_values(text, attrs, macros) if folder.startswith('values') else fix_xml(text, attrs, macros)
            open(out, 'w', encoding='utf-8').write(text)


def library_r(app_r, packages):
    kinds = re.findall(r'public static (?:final )?class (\w+)', app_r)
    # library code reads S_android_X for attrs the API 29 framework lacks: point it at the app attr S_X (never set)
    aliases = ''.join('    public static final int %s_android_%s = %s.R.styleable.%s_%s;\n' % (s, a, APP_PACKAGE, s, a)
                      for s, a in sorted(STRIPPED) if re.search(r'int %s_%s\b' % (s, a), app_r))
    for pkg in sorted(packages):
        if pkg == APP_PACKAGE:
            continue
        folder = os.path.join(T, 'generated-sources', 'r', *pkg.split('.'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join('  public static class %s extends %s.R.%s {\n%s  }\n' % (
            k, APP_PACKAGE, k, aliases if k == 'styleable' else '') for k in kinds)
        open(os.path.join(folder, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


def build_native():
    out = os.path.join(T, 'native')
    os.makedirs(out, exist_ok=True)
    java_home = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    inc = ['-I', os.path.join(java_home, 'include'), '-I', os.path.join(java_home, 'include', 'linux')]
    for folder in glob.glob(os.path.join(ROOT, 'src', 'main', 'c', '*')) + glob.glob(os.path.join(ROOT, 'stubs', 'c', '*')):
        sources = glob.glob(os.path.join(folder, '*.c'))
        if sources:
            lib = os.path.join(out, 'lib%s.so' % os.path.basename(folder))
            subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-o', lib] + inc + sources + ['-lm'], check=True)


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    aar_dir = os.path.join(T, 'aar')
    res_dir = os.path.join(T, 'aar-res')
    shutil.rmtree(aar_dir, ignore_errors=True)
    shutil.rmtree(res_dir, ignore_errors=True)
    shutil.rmtree(os.path.join(T, 'generated-sources', 'r'), ignore_errors=True)
    attrs = framework_attrs()
    folders = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        dest = os.path.join(aar_dir, os.path.basename(aar)[:-4])
        unzip(aar, dest, classes)
        folders.append(dest)
    for aar in sorted(glob.glob(os.path.join(T, 'test-aars', '*.aar'))):
        unzip(aar, os.path.join(aar_dir, 'test-' + os.path.basename(aar)[:-4]), test_classes)
    macros = {}
    for dest in folders:
        for values in glob.glob(os.path.join(dest, 'res', 'values*', '*.xml')):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(values, encoding='utf-8').read()))
    packages = set()
    res_args = ['-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for dest in folders:
        packages.add(manifest_package(dest))
        if os.path.isdir(os.path.join(dest, 'res')) and os.listdir(os.path.join(dest, 'res')):
            fixed = os.path.join(res_dir, os.path.basename(dest))
            prepare_res(os.path.join(dest, 'res'), fixed, attrs, macros)
            res_args += ['-S', fixed]
    r_dir = os.path.join(T, 'generated-sources', 'r')
    os.makedirs(r_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-0', 'mp4', '-0', 'wav', '-0', 'mp3', '-0', 'json',
           '-J', r_dir, '-F', os.path.join(T, 'resources.ap_')] + res_args
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    r_path = os.path.join(r_dir, *APP_PACKAGE.split('.'), 'R.java')
    app_r = open(r_path).read().replace('public static final class', 'public static class')
    open(r_path, 'w').write(app_r)
    library_r(app_r, packages)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (
            os.path.join(T, 'resources.ap_'), os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), APP_PACKAGE))
    build_native()


if __name__ == '__main__':
    main()

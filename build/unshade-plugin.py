"""Points a Kotlin compiler plugin built for the embeddable compiler (IntelliJ classes relocated under
org.jetbrains.kotlin.com.intellij) at the plain compiler that kotlin-maven-plugin runs (com.intellij).
Rewrites the names in each class file's constant pool, in place. Usage: python3 unshade-plugin.py JAR
"""
import struct, sys, zipfile, shutil, os

OLD, NEW = 'org/jetbrains/kotlin/com/intellij/', 'com/intellij/'
OLD_DOT, NEW_DOT = OLD.replace('/', '.'), NEW.replace('/', '.')

def fix_class(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, pos = 1, 10
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n].replace(OLD.encode(), NEW.encode()).replace(OLD_DOT.encode(), NEW_DOT.encode())
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out) + data[pos:]

jar = sys.argv[1]
tmp = jar + '.tmp'
with zipfile.ZipFile(jar) as src, zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as dst:
    for info in src.infolist():
        data = src.read(info.filename)
        if info.filename.endswith('.class'):
            data = fix_class(data)
        dst.writestr(info, data)
shutil.move(tmp, jar)

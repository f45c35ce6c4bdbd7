# prints "type name id" for each resource a committed R.java names, attrs of styleables included
my %out;
for my $f (@ARGV) {
  local $/; open my $h, '<', $f or die; my $s = <$h>; close $h;
  my %attr;
  while ($s =~ /public\s+static\s+final\s+class\s+(\w+)\s*\{(.*?)\n\s*(?:private\s+\w+\s*\(\)\s*\{\s*\}\s*)?\}/sg) {
    my ($t, $body) = ($1, $2);
    if ($t eq 'styleable') {
      my %arr; my %idx;
      while ($body =~ /int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}/sg) { my ($n,$v)=($1,$2); $arr{$n} = [map { s/\s+//gr } split /,/, $v]; }
      while ($body =~ /int\s+(\w+)\s*=\s*(\d+)\s*;/g) { $idx{$1} = $2; }
      for my $k (keys %idx) {
        for my $a (keys %arr) {
          next unless $k =~ /^\Q$a\E_(\w+)$/; my $an = $1; next if $an =~ /^android_/;
          my $v = $arr{$a}[$idx{$k}]; next unless defined $v;
          $v = hex($v) if $v =~ /^0x/i;
          if ($v =~ /^\d+$/) { $out{"attr $an"} //= $v if $v >= 0x7f000000; }
        }
      }
    } else {
      while ($body =~ /int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/g) { my ($n, $v) = ($1, $2); $v = hex($v) if $v =~ /^0x/i; $out{"$t $n"} = $v; }
    }
  }
}
print "$_ $out{$_}\n" for sort keys %out;
